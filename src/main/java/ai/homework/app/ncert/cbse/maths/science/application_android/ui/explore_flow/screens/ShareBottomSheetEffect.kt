/*
 * Keeps a bottom sheet in step with a boolean flag: when set, it dims the background and expands
 * the sheet, otherwise it clears the dim and collapses it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class ShareBottomSheetEffect(
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val shareBottomSheet: MutableState<Boolean>,
    private val darkBgState: MutableState<Boolean>,
) {
    /**
     * Suspends while expand or collapse runs, so it must be called from a coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (shareBottomSheet.value) {
            // The dim flag is written before the animation suspends, so the background changes
            // while the sheet moves.
            darkBgState.value = true
            bottomSheetScaffoldState.bottomSheetState.expand()
        } else {
            darkBgState.value = false
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }

}
