/*
 * Lays out the selected worksheet cards in rows of two for a lazy list item, rendering each full
 * pair with a paired-card handler and any odd card alone with a leftover handler. The buffer of
 * pending cards lives in a caller-supplied reference, and it is cleared after every rendered row
 * so it is empty again when the call returns.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController

import kotlin.jvm.internal.Ref

internal class WorksheetShareCardRows(
    private val cardsInARow: Ref.ObjectRef<List<ExploreSectionAccordionChildCard>>,
    private val screenWidth: Dp,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val navHostController: NavHostController,
    private val selectedWorksheet: MutableState<List<ExploreSectionAccordionChildCard>>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Cards are laid out two per row; a leftover card gets a row of its own.
        for (card in selectedWorksheet.value) {
            cardsInARow.element = cardsInARow.element + card
            // Size reaches 2 only here, since the buffer is reset after each pair; with three
            // cards, cards one and two render together and card three falls through to the check
            // below.
            if (cardsInARow.element.size % 2 == 0) {
                renderContent(
                    cardsInARow.element,
                    screenWidth,
                    PairedCardClickHandler(gradeSubjectViewModel, navHostController)
                )
                cardsInARow.element = emptyList()
            }
        }
        if (cardsInARow.element.isNotEmpty()) {
            renderContent(
                cardsInARow.element,
                screenWidth,
                LeftoverCardClickHandler(gradeSubjectViewModel, navHostController)
            )
            cardsInARow.element = emptyList()
        }
    }
}
