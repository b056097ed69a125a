/*
 * Toggles whether an accordion is expanded and records which accordion the view model treats as
 * open. It also logs the opening with this item's index.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordion
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import androidx.compose.runtime.MutableState

internal class AccordionToggle(
    private val scrollToPosition: String,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val idx: Int,
    private val expanded: MutableState<List<String>>,
) : (ExploreSectionAccordion, String?, String) -> Unit {

    /**
     * The expanded list holds ids as strings. Clicking an id that is already in the list removes
     * it, and clicking any other id appends it, so each click flips that one accordion.
     */
    override fun invoke(it: ExploreSectionAccordion, title: String?, type: String) {
        val currentExpandedAccordions = expanded.value
        expanded.value =
            if (currentExpandedAccordions.indexOf(it.id.toString()) != -1) {
                expanded.value.filter { item -> item != it.id.toString() }
            } else {
                expanded.value + it.id.toString()
            }
        // If the clicked id equals the scrollToPosition this handler was built with, openAccordion
        // is set to empty. Any other id is stored as the open accordion.
        if (scrollToPosition == it.id.toString()) {
            gradeSubjectViewModel.openAccordion = ""
        } else {
            gradeSubjectViewModel.openAccordion = it.id.toString()
        }
        gradeSubjectViewModel.trackHomeExploreTabChildOpened(
            childId = it.id.toString(),
            childTitle = it.title,
            parentTitle = title,
            childItemIndex = idx.toString(),
            child_type = type
        )
    }
}
