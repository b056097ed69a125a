/*
 * Draws a full-screen dimmed layer that, when tapped anywhere, asks the homework report view model
 * to close the Excel bottom sheet through CloseExcelBottomSheetAction; the class is invoked like a
 * composable function.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.transparentBlack
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickableScrimOverlay(
    private val viewModel: HomeworkReportViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // Remembered so the same interaction source survives recomposition; passing it explicitly
        // together with a null indication lets a tap close the sheet without any press ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Box(modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null, // Disables ripple effect
                onClick = CloseExcelBottomSheetAction(viewModel = viewModel)
            )
            .background(transparentBlack) // Dim effect
        )
    }
}
