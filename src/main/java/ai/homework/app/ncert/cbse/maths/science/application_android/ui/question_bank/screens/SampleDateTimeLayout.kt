/*
 * Renders DateTimeLayout with 10dp padding on every side and the fixed texts "Tomorrow" and "12:23
 * AM", passed positionally after the modifier.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SampleDateTimeLayout {
    @Composable
    operator fun invoke() {
        DateTimeLayout(
            Modifier.padding(all = 10.dp),
            "Tomorrow",
            "12:23 AM",
        )
    }
}
