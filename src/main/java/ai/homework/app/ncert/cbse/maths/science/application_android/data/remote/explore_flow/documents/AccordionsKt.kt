package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordion

/**
 * Children keep their response order, so items match the JSON array index by index.
 */
fun Accordions.toAccordions() = ExploreSectionAccordion(
    id = id,
    title = title,
    subTitle = subTitle,
    // Gson may leave null entries in the list despite the declared type
    items = children.map { it?.toAccordionChild() }
)
