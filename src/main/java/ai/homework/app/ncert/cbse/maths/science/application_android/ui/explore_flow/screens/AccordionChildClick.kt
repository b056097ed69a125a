/*
 * A click handler that forwards a tap on an accordion child to the accordion callback. It sends
 * the child's own accordion data, with its id, under the parent accordion's title and a fixed
 * "topic" type.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChild

internal class AccordionChildClick(
    private val onAccordionClick: (ExploreSectionAccordion, String?, String) -> Unit,
    private val accordionChild: ExploreSectionAccordionChild,
    private val accordion: ExploreSectionAccordion,
) : ((ExploreSectionAccordion, String?, String) -> Unit) {

    /**
     * All three arguments are ignored; the forwarded values come only from the child and accordion
     * given to the constructor. The child's accordionData must be non-null here. Its id is
     * replaced with the child's id before it is passed on.
     */
    override fun invoke(it: ExploreSectionAccordion, title: String?, childType: String) {
        onAccordionClick.invoke(
            accordionChild.accordionData!!.copy(id = accordionChild.id),
            accordion.title,
            "topic"
        )
    }
}
