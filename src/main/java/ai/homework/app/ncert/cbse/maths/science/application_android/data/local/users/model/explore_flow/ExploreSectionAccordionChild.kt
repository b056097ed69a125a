/*
 * Holds one child of an accordion section, with a type and nullable slots for a nested accordion
 * or a card.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class ExploreSectionAccordionChild(
    val id: String,
    val type: ExploreSectionAccordionChildType,
    val accordionData: ExploreSectionAccordion?,
    val cardData: ExploreSectionAccordionChildCard?
)
