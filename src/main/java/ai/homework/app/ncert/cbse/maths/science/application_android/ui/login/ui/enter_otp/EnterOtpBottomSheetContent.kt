/*
 * Wraps the OTP sheet body in a white Material surface so the sheet content sits on an opaque
 * background; the fragment, coroutine scope and sheet state pass through unchanged to
 * EnterOtpSheetBody, which does the layout and handles the buttons.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

internal class EnterOtpBottomSheetContent(private val fragment:HomeworkEnterOTPFragment,
                                          private val scope: CoroutineScope,
                                          private val state: BottomSheetScaffoldState
                                          ) {
    @Composable
    operator fun invoke() {

        Surface(
            color = Color.White,
        ) {
         EnterOtpSheetBody(fragment,scope,state)()
        }
    }
}
