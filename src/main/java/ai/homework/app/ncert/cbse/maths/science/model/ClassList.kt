/*
 * A class label with a plain list of strings, unlike ClassList1's tagged entries.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ClassList(
    val class_text: String,
    val class_array: List<String>
    ) : Serializable
