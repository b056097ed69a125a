/*
 * Holds one serializable entry with fixed text, editable sub-text, a mutable item list and a check
 * flag.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class SubjectsModel(val text: String, var subText: String, var list: MutableList<SubjectsItem>, var isChecked: Boolean) : Serializable {
}
