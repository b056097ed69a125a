/*
 * Placeholder content for the set-details empty state; its invoke operator emits no UI.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.Composable

internal object SetDetailsEmptyContent {
    /**
     * Draws nothing when invoked.
     */
    @Composable
    operator fun invoke() {
    }
}
