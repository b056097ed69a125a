/*
 * Holds one shared composable lambda that emits nothing, for filling a required content slot.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.Composable

internal object SamplePaperScreenLambdas {
    internal val emptyContent: @Composable () -> Unit =
        {
        }
}
