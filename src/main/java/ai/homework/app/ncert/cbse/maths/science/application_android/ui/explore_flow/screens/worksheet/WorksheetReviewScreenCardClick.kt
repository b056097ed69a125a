/*
 * Builds a click handler for review-screen cards that passes the clicked card to onContentClick
 * with the view model and nav controller, and passes null for the first two arguments.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import androidx.navigation.NavHostController

/**
 * The card comes from each click rather than being captured when the handler is built, so one
 * handler can serve every card.
 */
internal fun WorksheetReviewScreenCardClick(
    gradeSubjectViewModel: GradeSubjectViewModel,
    navHostController: NavHostController
) = { it: ExploreSectionAccordionChildCard ->
    onContentClick(
        null,
        null,
        it,
        gradeSubjectViewModel,
        navHostController
    )
}
