/*
 * Row-scoped button content showing only the label "Okay"; it handles no clicks itself.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val okayButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "Okay")
    }
