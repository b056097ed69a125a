/*
 * Holds a text label and a checked flag; the flag is var, so it can be flipped on the same
 * instance.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class SubjectsItem(
    val text: String,
    var isChecked: Boolean
): Serializable
