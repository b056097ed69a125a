/*
 * Describes one worksheet book entry with non-null id, title, subtitle, description, cover, tab id
 * and child type strings.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

data class WorksheetBooksResponse (
    val id: String,
    val title: String,
    val description: String,
    val cover: String,
    val tabId: String,
    val childType: String,
    val subTitle: String
)
