/*
 * Wraps a single success flag in a serializable record that holds no other data.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class BookNotificationType(
    val success: Boolean
) : Serializable
