/*
 * One selectable option with display text, a value, a tag and a mutable checked state.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ClassItem (val text : String, val value : String, var isChecked : Boolean, val tag :String) : Serializable
