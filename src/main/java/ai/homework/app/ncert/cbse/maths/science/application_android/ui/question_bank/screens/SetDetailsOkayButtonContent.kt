package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object SetDetailsOkayButtonContent {
    // Content of a button; the row scope is supplied by the button.
    @Composable
    operator fun invoke(
        buttonScope: RowScope,
    ) {
        // No style is passed, so the label uses the ambient default text style.
        Text(
            text = "Okay",
        )
    }
}
