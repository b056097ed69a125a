/*
 * Applies a requested FAB expand state, and logs two tracking events in a fixed order only when
 * the menu opens.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.ExpandableFABState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import androidx.compose.runtime.MutableState

internal class ClassDetailsFabStateChange(
    private val viewModel: ClassDetailsViewModel,
    private val toState: MutableState<ExpandableFABState>
) : Function1<ExpandableFABState, Unit> {
    override fun invoke(newState: ExpandableFABState) {
        toState.value = newState
        // Collapsing skips tracking entirely; the check reads the value just written, so it always
        // matches newState.
        if (toState.value == ExpandableFABState.EXPANDED) {
            viewModel.trackStartPreSelectionScreen()
            viewModel.trackCreateHomeworkClicked()
        }
    }

}
