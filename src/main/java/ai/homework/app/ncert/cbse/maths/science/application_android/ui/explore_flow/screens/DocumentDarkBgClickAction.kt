package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import androidx.compose.runtime.MutableState

// Tapping the dimmed background closes the share sheet if it is open, otherwise hides the dim layer.
internal class DocumentDarkBgClickAction(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val shareBottomSheetDelegate: MutableState<Boolean>,
    private val darkBgStateDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Each tap does only one thing. An open share sheet is hidden through the view model, and
        // the dim flag stays true.
        if (shareBottomSheetDelegate.value) gradeSubjectViewModel.hideShareBottomSheet()
        else darkBgStateDelegate.value = false

    }
}
