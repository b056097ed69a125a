package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordion

/**
 * Children keep their response order, so children match the JSON array index by index.
 */
fun Accordions.toAccordions(): ExploreSectionAccordion = ExploreSectionAccordion(
    id = id,
    title = title,
    subTitle = subTitle,
    children = children.map { it.toAccordionChild() }
)
