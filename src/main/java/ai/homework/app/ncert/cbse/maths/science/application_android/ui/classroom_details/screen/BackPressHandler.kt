/*
 * Handles a back press by hiding the keyboard and then undoing exactly one piece of screen state.
 * In order, that is a pending delete, the expanded FAB, one of six bottom sheets checked in a
 * fixed order, or finally the dark background. The sheet flags are read-only State values, so
 * sheets are closed through view-model toggles, while the FAB and background states are written
 * directly.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.DeleteClassroomState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.ExpandableFABState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

// Back press: closes the topmost open overlay, in order of priority.
internal class BackPressHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: ClassDetailsViewModel,
    private val context: Context,
    private val toState: MutableState<ExpandableFABState>,
    private val showDeleteBottomSheet: State<Boolean>,
    private val showShareBottomSheet: State<Boolean>,
    private val showEditBottomSheet: State<Boolean>,
    private val showArchiveClassroomBottomSheet: State<Boolean>,
    private val showNudgeArchiveClassroomBottomSheet: State<Boolean>,
    private val showOpenBottomSheet: State<Boolean>,
    private val darkBgState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Runs on every press before any branch, so the keyboard is hidden even when nothing else
        // changes.
        keyboardController?.hide()
        // Any delete state other than DELETE_NOT_REQUESTED wins over every overlay and is handed
        // to handleClassDelete.
        if (viewModel.classDeleteState.value != DeleteClassroomState.DELETE_NOT_REQUESTED) {
            handleClassDelete(viewModel, context)
        } else if (toState.value == ExpandableFABState.EXPANDED) {
            toState.value = ExpandableFABState.COLLAPSED
        } else if (showDeleteBottomSheet.value) {
            viewModel.toggleDeleteBottomSheet(false)
        } else if (showShareBottomSheet.value) {
            viewModel.toggleShareBottomSheet(false)
        } else if (showEditBottomSheet.value) {
            viewModel.toggleEditBottomSheet(false)
        } else if (showArchiveClassroomBottomSheet.value) {
            viewModel.toggleArchiveBottomSheet(false)
        } else if (showNudgeArchiveClassroomBottomSheet.value) {
            viewModel.toggleNudgeArchiveBottomSheet(false)
        } else if (showOpenBottomSheet.value) {
            viewModel.toggleOpenBottomSheet(false, "", "")
        } else {
            // Reached only when no delete is pending, the FAB is not expanded and every sheet flag
            // is false.
            darkBgState.value = false
        }
    }
}
