/*
 * Draws a loading placeholder for a lazy list: invoke takes a LazyItemScope, which it does not
 * use, and emits a full-width box 200 dp tall with a spinner.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable singletons used by BookScreen.kt
 */
object ComposableSingletonsBookScreenKt2 {
    /**
     * Lambda function - Loading item
     * Centered circular progress indicator in a full-width box
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The fixed 200 dp height gives the spinner a stable area even when the list has nothing
        // else to show, and center alignment puts it in the middle.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            contentAlignment = Alignment.Center
        ) {
            // No progress value is passed, so the indicator spins indefinitely for as long as this
            // item is emitted.
            CircularProgressIndicator()
        }
    }
}
