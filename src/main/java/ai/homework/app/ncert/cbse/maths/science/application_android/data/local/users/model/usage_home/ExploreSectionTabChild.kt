/*
 * One class and subject entry inside a tab, with nested children; lastChild and headerLink may be
 * null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home

data class ExploreSectionTabChild(
    val className: String,
    val subject: String,
    val children: List<ExploreSectionTabChildsChild>,
    val lastChild: ExploreSectionTabChildsLastChild?,
    val headerLink: ExploreSectionTabChildHeaderLink?
)
