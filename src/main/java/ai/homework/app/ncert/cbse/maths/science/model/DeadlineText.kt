/*
 * Immutable text-and-value pair that can be Java-serialized.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class DeadlineText(
    val text: String,
    val value: String
) : Serializable
