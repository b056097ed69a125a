/*
 * Draws a full-screen black overlay at the given alpha, callable only inside an AnimatedVisibility
 * content scope.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun AnimatedVisibilityScope.HomeworkEnterOTPScrim(alpha: Float) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Black.copy(alpha = alpha))
        // Empty handler so taps on the scrim are consumed
        .clickable { }) {
    }
}
