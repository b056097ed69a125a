/*
 * Pairs a correct option with a worksheet id, and either may be null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

data class WorksheetBlockSubmissionWorksheetData (
    val correctOption: String?,
    val worksheetId: String?
)
