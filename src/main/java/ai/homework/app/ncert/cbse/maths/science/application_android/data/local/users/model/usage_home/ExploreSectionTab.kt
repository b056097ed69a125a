/*
 * Describes one explore tab: its id, title, child entries, a support flag and an optional other
 * object.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home

data class ExploreSectionTab(
    val id : String,
    val title : String,
    val children : List<ExploreSectionTabChild>,
    val isSupported : Boolean,
    val other : ExploreSectionTabOther?
)
