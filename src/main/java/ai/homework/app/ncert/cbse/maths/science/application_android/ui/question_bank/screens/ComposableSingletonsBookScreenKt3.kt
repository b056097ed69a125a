/*
 * Calls TotalQuestionPanel once with hard-coded values, so the panel shows the same count and
 * label wherever this object is invoked.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable singletons used by BookScreen.kt
 */
object ComposableSingletonsBookScreenKt3 {
    /**
     * Lambda function - TotalQuestionPanel
     */
    @Composable
    operator fun invoke() {
        // Padding is applied after fillMaxWidth, so the 16 dp horizontal inset sits inside the
        // full-width bounds rather than widening them.
        TotalQuestionPanel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 18.dp),
            totalQuestions = 2,
            showMarks = true,
            postIt = "44 marks"
        )
    }
}
