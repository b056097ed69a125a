package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.HomeworkCreatedScreen
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Draws HomeworkCreatedScreen for its destination. Scope, back stack entry, composer and changed
 * are never read, so the screen gets only the three constructor values.
 */
internal class QuestionNavigationHomeworkCreated40(
  private val questionBankViewModel: QuestionBankViewModel,
  private val navController: NavHostController,
  private val context: Context,
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
  override fun invoke(
    scope: AnimatedVisibilityScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: Int,
  ) {
    HomeworkCreatedScreen(
    viewModel = questionBankViewModel,
    navController = navController,
    context = context
)
  }
}
