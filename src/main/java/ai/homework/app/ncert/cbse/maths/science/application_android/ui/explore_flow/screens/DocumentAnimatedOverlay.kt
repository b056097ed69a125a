/*
 * Renders a full-screen black scrim whose opacity eases toward the alpha passed in. Taps on it go
 * to DocumentDarkBgClickAction, which shares the same two MutableState flags. Callers change alpha
 * to fade the layer in or out.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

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

internal class DocumentAnimatedOverlay(
    private val alpha: Float,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val shareBottomSheetDelegate: MutableState<Boolean>,
    private val darkBgStateDelegate: MutableState<Boolean>
) {
    @Composable
    fun invoke() {
        // animateFloatAsState keeps its animation across recompositions, so a change from 0 to 0.5
        // fades over several frames instead of jumping.
        val targetAlpha = animateFloatAsState(targetValue = alpha).value
        // Alpha is applied before background, so the black fill fades with it. fillMaxSize makes
        // the whole screen the tap target.
        Box(
            modifier = Modifier
                .alpha(targetAlpha)
                .background(Color(ContextCompat.getColor(LocalContext.current, R.color.black)))
                .clickable(
                    onClick = DocumentDarkBgClickAction(
                        gradeSubjectViewModel,
                        shareBottomSheetDelegate,
                        darkBgStateDelegate
                    )
                )
                .fillMaxSize())
    }
}
