package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import androidx.navigation.NavHostController

internal class LeftoverCardClickHandler(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val navHostController: NavHostController
) : (ExploreSectionAccordionChildCard) -> Unit {

    /**
     * Used for the trailing single-card row; it forwards the same way as PairedCardClickHandler, with
     * both leading arguments null.
     */
    override operator fun invoke(item: ExploreSectionAccordionChildCard) {
        onContentClick(null, null, item,
            gradeSubjectViewModel, navHostController)
    }
}
