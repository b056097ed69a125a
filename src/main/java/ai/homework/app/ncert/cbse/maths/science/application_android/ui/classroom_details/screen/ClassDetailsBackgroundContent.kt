package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.ExpandableFABState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.ContextCompat

/**
 * Full-screen black overlay with animated alpha; clicks on it are handled by [BackPressHandler].
 */
@OptIn(ExperimentalComposeUiApi::class)
internal fun ClassDetailsBackgroundContent(
    alpha: Float,
    keyboardController: SoftwareKeyboardController?,
    viewModel: ClassDetailsViewModel,
    context: Context,
    toState: MutableState<ExpandableFABState>,
    showDeleteBottomSheet: State<Boolean>,
    showShareBottomSheet: State<Boolean>,
    showEditBottomSheet: State<Boolean>,
    showArchiveClassroomBottomSheet: State<Boolean>,
    showNudgeArchiveClassroomBottomSheet: State<Boolean>,
    showOpenBottomSheet: State<Boolean>,
    darkBgState: MutableState<Boolean>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .alpha(
                alpha = animateFloatAsState(
                    targetValue = alpha
                ).value
            )
            .background(
                color = Color(
                    ContextCompat.getColor(
                        LocalContext.current,
                        R.color.black
                    )
                )
            ).clickable(
                onClick = BackPressHandler(
                    keyboardController,
                    viewModel,
                    context,
                    toState,
                    showDeleteBottomSheet,
                    showShareBottomSheet,
                    showEditBottomSheet,
                    showArchiveClassroomBottomSheet,
                    showNudgeArchiveClassroomBottomSheet,
                    showOpenBottomSheet,
                    darkBgState
                )
            )
            .fillMaxSize()
    )
}
