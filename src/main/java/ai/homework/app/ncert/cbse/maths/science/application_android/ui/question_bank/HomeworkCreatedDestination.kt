package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.HomeworkCreatedScreen
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.ExperimentalAnimationApi

/**
 * Draws HomeworkCreatedScreen for its destination. Scope and back stack entry
 * are never read, so the screen gets only the three constructor values.
 */
internal class HomeworkCreatedDestination(
  private val questionBankViewModel: QuestionBankViewModel,
  private val navController: NavHostController,
  private val context: Context,
) {
  @OptIn(ExperimentalAnimationApi::class)
  @Composable
  operator fun invoke(
    scope: AnimatedVisibilityScope,
    entry: NavBackStackEntry,
  ) {
    HomeworkCreatedScreen(
    questionBankViewModel = questionBankViewModel,
    navHostController = navController,
    context = context
)
  }
}
