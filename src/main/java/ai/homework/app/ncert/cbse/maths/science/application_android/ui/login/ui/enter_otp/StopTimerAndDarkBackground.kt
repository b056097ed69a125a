/*
 * Stops the fragment's timer for the given view, then sets the dark-background flag that
 * launchBottomSheetToggle checks before expanding the sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp

import android.view.View

internal class StopTimerAndDarkBackground(
    private val fragment: HomeworkEnterOTPFragment,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        fragment.stopTimer(view)
        fragment.darkBgState = true
    }
}
