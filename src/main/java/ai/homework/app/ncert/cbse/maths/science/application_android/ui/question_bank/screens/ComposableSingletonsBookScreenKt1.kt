/*
 * Renders a fixed white, bold button label through invoke, which callers use like a composable
 * function that takes a RowScope.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Composable singletons used by BookScreen.kt
 */
object ComposableSingletonsBookScreenKt1 {
    /**
     * Lambda function - Button text (Row Scope)
     */
    @Composable
    operator fun invoke(button: RowScope) {
        // The RowScope argument is never read here; it is only needed so the object can be called
        // from a Row-shaped content slot.
        Text(
            text = "Go to homepage",
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 21.sp
        )
    }
}
