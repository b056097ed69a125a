package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController

import kotlin.jvm.internal.Ref

/**
 * The caller puts the first card of the pair into cardsInARow just before this runs. This item
 * appends its card and renders the pair. With cards A, B, C, [A, B] renders at B and C is left for
 * the remainder item.
 */
internal fun WorksheetReviewScreenRowItem(
    cardsInARow: Ref.ObjectRef<List<ExploreSectionAccordionChildCard>>,
    accordionChild: ExploreSectionAccordionChildCard,
    screenWidth: Dp,
    gradeSubjectViewModel: GradeSubjectViewModel,
    navHostController: NavHostController
): @Composable LazyItemScope.() -> Unit = {
    cardsInARow.element += accordionChild
    // Cards are rendered two per row once a pair has been collected
    if (cardsInARow.element.size % 2 == 0) {
        renderContent(
            cardsInARow.element,
            screenWidth,
            onClick = WorksheetReviewScreenCardClick(
                gradeSubjectViewModel,
                navHostController
            )
        )
        // Cleared after rendering so the next pair starts from an empty list.
        cardsInARow.element = listOf()
    }
}
