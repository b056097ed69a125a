/*
 * Stores a composable that draws a SimpleRadioGroup of two options with MCQ selected; selecting
 * does nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.runtime.Composable

internal val simpleRadioGroupLambda: @Composable () -> Unit = @Composable {
    SimpleRadioGroup(
        options = listOf("MCQ", "Subjective"),
        selected = "MCQ",
        onSelect = {}
    )
}
