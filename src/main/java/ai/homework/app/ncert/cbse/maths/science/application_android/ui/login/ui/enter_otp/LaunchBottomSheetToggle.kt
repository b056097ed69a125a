/*
 * Launches a coroutine that opens or closes the OTP bottom sheet, based on the fragment's
 * dark-background flag and the sheet's current state.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp

import androidx.compose.material.BottomSheetScaffoldState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun launchBottomSheetToggle(
    scope: CoroutineScope,
    fragment: HomeworkEnterOTPFragment,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    scope.launch {
        // Any other combination, including a flag that is false or a sheet that is already
        // expanded, leads to collapse.
        if (fragment.darkBgState && bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
            // The condition is not rechecked after this one-second wait.
            delay(1000L)
            bottomSheetScaffoldState.bottomSheetState.expand()
        } else {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
}
