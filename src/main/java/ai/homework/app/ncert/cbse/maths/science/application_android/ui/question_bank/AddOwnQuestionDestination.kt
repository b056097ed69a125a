/*
 * Wraps the add-own-question screen as a callable navigation destination. The question bank view
 * model and nav controller are captured once at construction. Each time the destination is
 * composed, they are handed unchanged to AddOwnQuestionScreen, so that screen works on this one
 * view model instance.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.AddOwnQuestionScreen
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi

class AddOwnQuestionDestination(
    private val questionBankViewModel: QuestionBankViewModel,
    private val navController: NavHostController
) {
    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, it: NavBackStackEntry) {
        // Only the stored view model and controller reach the screen; the animation scope and
        // back-stack entry arguments are not forwarded.
        AddOwnQuestionScreen(questionBankViewModel = questionBankViewModel, navHostController = navController)
    }
}
