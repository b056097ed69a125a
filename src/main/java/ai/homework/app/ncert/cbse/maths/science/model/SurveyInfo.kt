/*
 * Holds a survey's visibility flag, trigger and condition strings, and its questions.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class SurveyInfo(
    val visible: Boolean,
    val trigger: String,
    val condition: String,
    val questions: ArrayList<SurveyQuestion>
)
