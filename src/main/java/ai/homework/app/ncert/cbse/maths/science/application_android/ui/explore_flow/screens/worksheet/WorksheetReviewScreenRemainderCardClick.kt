/*
 * Builds a click handler for the leftover card of a pairless row, with the same forwarding to
 * onContentClick as WorksheetReviewScreenCardClick.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import androidx.navigation.NavHostController

/**
 * Each invocation forwards the clicked card and passes null for onContentClick's first two
 * arguments.
 */
internal fun WorksheetReviewScreenRemainderCardClick(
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
