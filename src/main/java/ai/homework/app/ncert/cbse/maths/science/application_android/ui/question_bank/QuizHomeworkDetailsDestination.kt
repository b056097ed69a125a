/*
 * Wraps the quiz homework details screen as a callable navigation destination taking an animated
 * scope and back stack entry. Each call passes the view model and controller given at construction
 * straight to the screen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.QuizHomeworkDetailsScreen
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Both dependencies are held for this object's lifetime, so every invocation renders against the
 * same instances rather than ones tied to a particular entry.
 */
private class QuizHomeworkDetailsDestination(private val questionBankViewModel: QuestionBankViewModel,
    private val navController: NavHostController) {
    /**
     * Ignores scope and entry, so the screen gets no route arguments from the back stack entry.
     */
    @OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        // The screen's state and navigation come only from these two objects.
        QuizHomeworkDetailsScreen(
            questionBankViewModel = questionBankViewModel,
            navHostController = navController
        )
    }
}
