/*
 * Maps a network AccordionChild to ExploreSectionAccordionChild, recursing through toAccordions
 * for nested accordions, so one call converts a whole tree.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChild
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.toExploreSectionAccordionChildType

/**
 * A null accordionData or cardData stays null, and the raw type string goes through
 * toExploreSectionAccordionChildType.
 */
fun AccordionChild.toAccordionChild() = ExploreSectionAccordionChild(
    id =  id,
    type = type.toExploreSectionAccordionChildType(),
    accordionData = accordionData?.toAccordions(),
    cardData = cardData?.toAccordionCardData()
)
