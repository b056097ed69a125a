package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Button content showing "Okay" (type: Function3<RowScope, Composer, Int, Unit>)
 */
internal val ComposableSingletonsQuizHomeworkDetailsScreen3: @Composable RowScope.() -> Unit = {
    Text(
        text = "Okay",
    )
}
