/*
 * Draws a dimmed backdrop and the OTP bottom sheet, both driven by fragment.darkBgState. When it
 * is true, a black overlay fades in and a scaffold is composed whose sheet an effect then expands;
 * when it is false, neither is shown. The remembered sheet state and coroutine scope are handed
 * down to the sheet content, so its buttons act on the same sheet that the effect opens.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

internal class EnterOtpScreenContent(private val fragment: HomeworkEnterOTPFragment) {

    @Composable
    operator fun invoke() {

        val scope = rememberCoroutineScope()
        // Black overlay alpha is 0.7 while darkBgState is true and 0 otherwise, read afresh on
        // each recomposition.
        val targetOpacity = if (fragment.darkBgState) 0.7f else 0f
        val state = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
        )

        // Opens the sheet whenever the dark background is shown
        LaunchedEffect(key1 = fragment.darkBgState) {
            // The expand runs in the composition-bound scope, not the effect's own, so a later key
            // change does not cancel an expand that has already started.
            scope.launch {
                if (fragment.darkBgState) state.bottomSheetState.expand()
            }
        }


        AnimatedVisibility(
            visible = fragment.darkBgState,
            enter = fadeIn(
                animationSpec = tween(70)
            ),
            exit = fadeOut(
                animationSpec = tween(70)
            )
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = targetOpacity))
            )
        }

        if (fragment.darkBgState) {
            // The sheet starts Collapsed with zero peek height, so it is invisible until expanded.
            // Gestures are off, so only the sheet's own buttons can close it, and the empty
            // transparent body lets the overlay show through.
            BottomSheetScaffold(
                sheetContent = { EnterOtpBottomSheetContent(fragment, scope, state)() },
                scaffoldState = state,
                sheetPeekHeight = 0.dp,
                sheetShape = RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                ),
                sheetGesturesEnabled = false,
                backgroundColor = Color.Transparent,
                sheetElevation = 16.dp,

            ) {
            }
        }

    }
}
