/*
 * Wraps the set details screen as a navigation destination, holding the question bank view model
 * and nav controller so that a route can render the screen by calling the instance with its
 * animation scope and back stack entry.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.SetDetailsScreen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.ExperimentalComposeUiApi

class SetDetailsDestination(
    private val questionBankViewModel: QuestionBankViewModel,
    private val navController: NavHostController
) {

    /**
     * The opt-ins let this function use APIs marked as experimental in animation and Compose UI.
     */
    @OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        // Only the stored view model and controller reach the screen; scope and entry are not
        // forwarded.
        SetDetailsScreen(
            questionBankViewModel = questionBankViewModel ,
            navHostController = navController
        )
    }
}
