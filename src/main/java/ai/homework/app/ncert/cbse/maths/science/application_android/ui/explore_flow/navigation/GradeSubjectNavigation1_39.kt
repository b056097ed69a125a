/*
 * Serves as a navigation destination's content. Each call wraps a GradeSubjectNavigation1_39_1,
 * made from the stored navigation controller, view model and context, in AppandroidTheme with
 * false as the first argument, so the worksheet books screen appears inside the theme.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class GradeSubjectNavigation1_39(
  private val navController: NavHostController,
  private val gradeSubjectViewModel: GradeSubjectViewModel,
  private val context: Context,
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
  /**
   * composableLambda receives the composer, a fixed key and the new inner function, and its result
   * becomes the theme's content.
   */
  override fun invoke(
    scope: AnimatedVisibilityScope,
    it: NavBackStackEntry,
    composer: Composer,
    changed: Int,
  ) { AppandroidTheme(false, composableLambda(composer, -819899798, true,
      GradeSubjectNavigation1_39_1(navController, gradeSubjectViewModel, context)), composer, 48, 1) }
}
