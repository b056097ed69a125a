/*
 * Adapts a card tap into a function value that a row renderer can invoke, routing every tapped
 * card to onContentClick with the view model and navigation controller captured at construction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import androidx.navigation.NavHostController

internal class PairedCardClickHandler(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val navHostController: NavHostController
) : (ExploreSectionAccordionChildCard) -> Unit {

    override operator fun invoke(item: ExploreSectionAccordionChildCard) {
        // Both leading arguments are null, so only the card differs between calls.
        onContentClick(null, null, item,
            gradeSubjectViewModel, navHostController)
    }
}
