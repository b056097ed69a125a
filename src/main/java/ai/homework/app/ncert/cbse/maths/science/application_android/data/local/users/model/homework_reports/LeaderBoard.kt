/*
 * Groups three tables of string rows with a message and a flag that says whether an Excel report
 * exists.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports

data class LeaderBoard(
    val below100: List<List<String>>,
    val above80: List<List<String>>,
    val below30: List<List<String>>,
    val message: String,
    val isExcelReportGenerated: Boolean
)
