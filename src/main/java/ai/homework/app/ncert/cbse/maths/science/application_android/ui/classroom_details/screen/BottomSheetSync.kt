/*
 * Turns six boolean flags into one bottom sheet state: the first true flag picks a sheet type,
 * which is stored in the view model before the sheet is expanded. As a suspend function it must
 * run in a coroutine, and it suspends while the sheet animates.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.BottomSheetType
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.State

// Expands the first requested bottom sheet, or collapses the sheet when none is requested.
suspend fun syncBottomSheet(
    viewModel: ClassDetailsViewModel,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    showDeleteBottomSheet: State<Boolean>,
    showShareBottomSheet: State<Boolean>,
    showOpenBottomSheet: State<Boolean>,
    showEditBottomSheet: State<Boolean>,
    showArchiveClassroomBottomSheet: State<Boolean>,
    showNudgeArchiveClassroomBottomSheet: State<Boolean>
) {
    // Branches are checked top to bottom, so the first true flag wins; with delete and share both
    // true, only the delete type is set.
    when {
        showDeleteBottomSheet.value -> {
            // The type is stored before expand() so it is already in place when the sheet starts
            // opening.
            viewModel.getBottomSheetType().value = BottomSheetType.BOTTOM_SHEET_DELETE
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
        showShareBottomSheet.value -> {
            viewModel.getBottomSheetType().value = BottomSheetType.BOTTOM_SHEET_SHARE
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
        showOpenBottomSheet.value -> {
            viewModel.getBottomSheetType().value = BottomSheetType.BOTTOM_SHEET_OPEN
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
        showEditBottomSheet.value -> {
            viewModel.getBottomSheetType().value = BottomSheetType.BOTTOM_SHEET_EDIT
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
        showArchiveClassroomBottomSheet.value -> {
            viewModel.getBottomSheetType().value = BottomSheetType.BOTTOM_SHEET_ARCHIVE
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
        // Reached only when the five flags above are false; if all six are false, the sheet
        // collapses and the stored type keeps its last value.
        showNudgeArchiveClassroomBottomSheet.value -> {
            viewModel.getBottomSheetType().value = BottomSheetType.BOTTOM_SHEET_NUDGE_ARCHIVE
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
        else -> bottomSheetScaffoldState.bottomSheetState.collapse()
    }
}
