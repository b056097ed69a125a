/*
 * Adapts the question review screen into a navigation destination: the object keeps the view
 * model, nav controller and context it was built with, and each invoke call renders the screen
 * with them.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.QuestionReviewScreen

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class QuestionReviewDestination(
    private val questionBankViewModel: QuestionBankViewModel,
    private val navController: NavHostController,
    private val context: Context
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        it: NavBackStackEntry,
    ) {
        // The animation scope and back stack entry are not passed on; the screen gets only the
        // stored objects.
        QuestionReviewScreen(questionBankViewModel , navController, context = context )
    }
}
