/*
 * Draws a full-screen black scrim inside an animated-visibility block, fading to the given alpha
 * and sending taps to DarkBackgroundClickHandler. The sheet, dialog and dim flags are passed
 * through as the same state objects, so the handler reads and writes the state the screen
 * observes.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

private class DarkBackgroundOverlay(
    private val alpha: Float,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val shareBottomSheet: MutableState<Boolean>,
    private val updateDialog: MutableState<Boolean>,
    private val darkBgState: MutableState<Boolean>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Alpha comes before background so the fade covers the black fill; animateFloatAsState
        // eases each change of alpha instead of jumping, and the colour is looked up from a
        // resource through the current context.
        Box(modifier = Modifier
            .alpha(animateFloatAsState(targetValue = alpha).value)
            .background(Color(ContextCompat.getColor(LocalContext.current, R.color.black)))
            .clickable(
                onClick = DarkBackgroundClickHandler(
                    gradeSubjectViewModel,
                    shareBottomSheet,
                    updateDialog,
                    darkBgState
                )
            )
            .fillMaxSize())
    }
}
