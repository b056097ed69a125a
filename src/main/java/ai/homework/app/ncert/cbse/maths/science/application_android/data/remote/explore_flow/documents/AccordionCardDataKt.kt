/*
 * Converts a network accordion card into the local ExploreSectionAccordionChildCard model, copying
 * each field across unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard

/**
 * A null title or subTitle becomes an empty string, and the last, positional argument is always 0.
 */
fun AccordionCardData.toAccordionCardData() = ExploreSectionAccordionChildCard(
    id = id,
    banner = banner,
    ctaAction = ctaAction,
    type = type,
    parentType = parentType,
    parentTitle = parentTitle,
    title = title ?: "",
    subTitle = subTitle ?: "",
    0
)
