/*
 * A tagged class label whose entries are ClassArray subject-and-tag pairs rather than strings.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ClassList1(
    val class_text: String,
    val tag:String,
    val class_array: List<ClassArray>
    ) : Serializable
