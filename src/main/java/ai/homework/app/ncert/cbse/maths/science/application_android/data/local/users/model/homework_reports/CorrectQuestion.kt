/*
 * Carries the same attempt-entry list and two totals as the attempt report, without its message
 * and flag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports

data class CorrectQuestion(
    val questionAttempts: List<AttemptedQuestionInfo>,
    val totalQuestion: Int,
    val totalSubmission: Int
)
