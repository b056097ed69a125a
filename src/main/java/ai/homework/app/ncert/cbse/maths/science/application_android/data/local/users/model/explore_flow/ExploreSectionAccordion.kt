/*
 * One accordion section with an optional id, a title, a subtitle and its child items.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class ExploreSectionAccordion(
    val id: String?,
    val title: String,
    val subTitle: String,
    val children: List<ExploreSectionAccordionChild>
)
