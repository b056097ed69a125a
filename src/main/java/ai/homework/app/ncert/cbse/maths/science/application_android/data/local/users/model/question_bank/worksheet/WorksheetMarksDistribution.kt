/*
 * Pairs a marks value with a totalQuestions count.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet

data class WorksheetMarksDistribution(
    val marks: Int,
    val totalQuestions: Int
)
