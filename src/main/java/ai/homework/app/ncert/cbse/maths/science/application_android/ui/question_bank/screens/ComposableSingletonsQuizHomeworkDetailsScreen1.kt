package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.Composable

/**
 * Empty composable content (type: Function2<Composer, Int, Unit>)
 */
internal val ComposableSingletonsQuizHomeworkDetailsScreen1: @Composable () -> Unit = {
}
