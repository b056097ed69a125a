/*
 * Describes one survey question with its id, text, options, type, heading and two integer
 * settings.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class SurveyQuestion(
    val id: Int,
    val question: String,
    val options: List<String>,
    val type: String,
    val select: Int,
    val headingText: String,
    val frequency: Int
)
