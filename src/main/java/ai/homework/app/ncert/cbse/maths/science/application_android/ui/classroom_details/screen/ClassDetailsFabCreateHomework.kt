/*
 * Handles a tap on one FAB option by starting a new homework through the view model and then
 * flipping the FAB's expand state.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.ExpandableFABState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.FABOption
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import android.content.Context
import androidx.compose.runtime.MutableState

internal class ClassDetailsFabCreateHomework(
    private val viewModel: ClassDetailsViewModel,
    private val context: Context,
    private val toState: MutableState<ExpandableFABState>
) : Function1<FABOption, Unit> {
    override fun invoke(option: FABOption) {
        viewModel.createNewHomework(
            option.identifier, context,
            "classroom"
        )
        // This toggles rather than only collapsing: COLLAPSED becomes EXPANDED, and EXPANDED or
        // any other value becomes COLLAPSED, so a tap from the open menu closes it.
        toState.value = if (ExpandableFABState.COLLAPSED == toState.value)
            ExpandableFABState.EXPANDED
        else
            ExpandableFABState.COLLAPSED
    }
}
