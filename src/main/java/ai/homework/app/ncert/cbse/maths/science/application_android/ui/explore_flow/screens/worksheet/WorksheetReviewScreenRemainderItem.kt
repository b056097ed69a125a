package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController

import kotlin.jvm.internal.Ref

/**
 * Renders what the caller put into cardsInARow just before this runs: the last card of an odd
 * count. With an even card count the list is empty and nothing renders.
 */
internal fun WorksheetReviewScreenRemainderItem(
    cardsInARow: Ref.ObjectRef<List<ExploreSectionAccordionChildCard>>,
    screenWidth: Dp,
    gradeSubjectViewModel: GradeSubjectViewModel,
    navHostController: NavHostController
): @Composable LazyItemScope.() -> Unit = {
    // Renders a leftover card that did not complete a pair
    if (cardsInARow.element.isNotEmpty()) {
        renderContent(
            cardsInARow.element,
            screenWidth,
            onClick = WorksheetReviewScreenRemainderCardClick(
                gradeSubjectViewModel,
                navHostController
            )
        )
        // Cleared so a later run does not render the leftover card again.
        cardsInARow.element = listOf()
    }
}
