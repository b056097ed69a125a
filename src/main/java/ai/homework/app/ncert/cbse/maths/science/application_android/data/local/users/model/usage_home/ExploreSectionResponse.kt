/*
 * Top level of the explore data, holding a non-null list of tabs.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home

data class ExploreSectionResponse(
    val tabs : List<ExploreSectionTab>
)
