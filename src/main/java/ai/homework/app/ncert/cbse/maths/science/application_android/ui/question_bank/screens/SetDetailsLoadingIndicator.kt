/*
 * Shows a circular progress indicator centred inside a box that fills all the space its parent
 * allows.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object SetDetailsLoadingIndicator {
    @Composable
    operator fun invoke() {
        // The box aligns children to the top start, but the indicator overrides that with its own
        // align(Center) modifier from the box scope.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
            content = {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                )
            },
        )
    }
}
