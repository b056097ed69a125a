/*
 * Pairs a text with a value and a changeable isChecked flag.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class DateItem(
    val text: String,
    val value: String,
    var isChecked: Boolean
) : Serializable
