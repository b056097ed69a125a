/*
 * Wraps a single message string; extendHomeworkDeadline in SignupApiConfig returns it.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class Message(
    val message: String
)
