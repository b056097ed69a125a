/*
 * Holds question tallies by kind, with the total supplied separately rather than computed.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

data class QuestionCount(
    val mcq: Int,
    val subjective: Int,
    val total: Int
)
