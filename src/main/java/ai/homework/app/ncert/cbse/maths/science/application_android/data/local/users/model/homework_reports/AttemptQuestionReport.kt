/*
 * Groups per-question attempt entries with question and submission totals, a message and a
 * report-generated flag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports

data class AttemptQuestionReport(
    val questionAttempts: List<AttemptedQuestionInfo>,
    val totalQuestion: Int,
    val totalSubmission: Int,
    val message: String,
    val isExcelReportGenerated : Boolean

)
