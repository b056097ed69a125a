/*
 * Immutable holder for one explore entry: banner, titles, action, type, plus its parent's type and
 * title.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home

data class ExploreSectionTabChildsChild(
    val id: String,
    val banner: String,
    val title: String,
    val subTitle: String,
    val ctaAction: String,
    val type: String,
    val parentType: String,
    val parentTitle: String
)
