/*
 * Row-scoped button content that draws the same "Okay" label as okayButtonContent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val secondOkayButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "Okay")
    }
