package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.Composable

/**
 * Emits nothing; any slot given this renders no content.
 */
object `ComposableSingletons$QuestionSelectionScreenKt` {

    /**
     * Lambda-1: empty composable content (type: Function2<Composer, Int, Unit>)
     */
    internal val lambda_1: @Composable () -> Unit = {
    }
}
