/*
 * Callable action that dismisses whatever snackbar the bottom sheet scaffold is currently showing;
 * when none is showing, the null check makes it do nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
class DismissSnackbarAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : Function0<Unit> {
    override fun invoke() {
        bottomSheetScaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    }
}
