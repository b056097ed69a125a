/*
 * Renders InteractiveSetDetailScreen as the body of a navigation destination. Each time the
 * destination content is invoked, it passes along the captured view model and nav controller.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.InteractiveSetDetailScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class SetDetailDestination28(
  val `$bookScreenViewModel`: IQBookScreenViewModel,
  val `$navController`: NavHostController
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
  override fun invoke(
    scope: AnimatedVisibilityScope,
    backStackEntry: NavBackStackEntry,
    composer: Composer,
    changed: Int
  ) {
    // The change flags are always the constant 72, so the invoked changed argument never reaches
    // the screen. The scope and the back-stack entry are also left unread.
    InteractiveSetDetailScreen(`$bookScreenViewModel`, `$navController`, composer, 72)
  }
}
