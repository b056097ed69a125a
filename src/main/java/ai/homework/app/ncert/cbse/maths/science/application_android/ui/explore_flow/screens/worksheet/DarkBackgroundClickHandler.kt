/*
 * Handles a tap on the dimmed backdrop by reading shared Compose flags in priority order and
 * routing to the view model or the dim flag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import androidx.compose.runtime.MutableState

// Tapping the dimmed background closes the open sheet, or else clears the dim state.
internal class DarkBackgroundClickHandler(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val shareBottomSheet: MutableState<Boolean>,
    private val updateDialog: MutableState<Boolean>,
    private val darkBgState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Checked before shareBottomSheet, so it wins when both are true; both branches make the
        // same view model call.
        if (updateDialog.value) {
            gradeSubjectViewModel.hideShareBottomSheet()
        } else if (shareBottomSheet.value) {
            gradeSubjectViewModel.hideShareBottomSheet()
        } else {
            darkBgState.value = false
        }
    }
}
