/*
 * Wraps the all-books screen as the body of a navigation destination. It captures a view model, a
 * nav controller and a change mask. When invoked, it renders InteractiveBooksScreen and derives
 * that call's change flags from the captured mask.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.InteractiveBooksScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.AllBooksScreenViewModel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class AllBooksDestination3(
  val `$allBooksScreenViewModel`: AllBooksScreenViewModel,
  val `$navController`: NavHostController,
  val `$changed`: Int
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
  override fun invoke(
    scope: AnimatedVisibilityScope,
    backStackEntry: NavBackStackEntry,
    composer: Composer,
    changed: Int
  ) {
    // Forwards the enclosing composable's change bits for the view model argument
    InteractiveBooksScreen(`$allBooksScreenViewModel`, `$navController`, composer, `$changed` shr 9 and
        14 or 64)
  }
}
