/*
 * Suspending effect that keeps the dimmed background and the bottom sheet in step with two flags,
 * and updateDialog takes precedence over shareBottomSheet.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState

class WorksheetBottomSheetEffect(
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val updateDialog: MutableState<Boolean>,
    private val darkBgState: MutableState<Boolean>,
    private val shareBottomSheet: MutableState<Boolean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // An open update dialog only dims the background and leaves the sheet where it is, even if
        // shareBottomSheet is also true.
        if (updateDialog.value) {
            darkBgState.value = true
        } else if (shareBottomSheet.value) {
            darkBgState.value = true
            // expand() suspends until the sheet settles, so invoke must run inside a coroutine.
            bottomSheetScaffoldState.bottomSheetState.expand()
        } else {
            // With neither flag set, the dim is cleared and the sheet is collapsed.
            darkBgState.value = false
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
}
