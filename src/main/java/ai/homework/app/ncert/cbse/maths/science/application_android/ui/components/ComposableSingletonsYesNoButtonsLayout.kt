/*
 * Stores a composable that shows ActionButtonsLayout labelled Next and Cancel, whose click
 * handlers do nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.runtime.Composable

internal val yesNoButtonsLayoutLambda: @Composable () -> Unit = @Composable {
    ActionButtonsLayout(
        yesText = "Next",
        noText = "Cancel",
        onYesClick = {},
        onNoClick = {}
    )
}
