/*
 * Draws the placeholder text asking for a chapter name.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Gray color and light weight set it apart from typed text.
 */
internal val enterChapterNamePlaceholder: @Composable () -> Unit = {
        Text(text = "Enter Chapter Name ", color = Color.Gray, fontWeight = FontWeight.Light)
    }
