/*
 * Collapses the OTP screen's bottom sheet and clears the fragment's dark-background flag, packaged
 * as a no-argument callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp

import androidx.compose.material.BottomSheetScaffoldState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CollapseSheetAndHideDarkBackground(
    private val coroutineScope: CoroutineScope,
    private val fragment: HomeworkEnterOTPFragment,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
        // Runs at once, without waiting for the collapse launched above to finish.
        fragment.setDarkBgState(false)
    }
}
