/*
 * Carries one homework worksheet's id, banner, title, subtitle and version id, all as non-null
 * strings.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

data class WorksheetHomeworkWorksheet(
    val id : String,
    val banner : String,
    val title : String,
    val subTitle  : String,
    val versionId : String
)
