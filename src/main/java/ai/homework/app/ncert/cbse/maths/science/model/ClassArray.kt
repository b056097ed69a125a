/*
 * Pairs a subject string with a tag; ClassList1 holds lists of these.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ClassArray(
    val subject: String,
    val tag :String
    ) : Serializable
