package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object WorksheetBooksPopEnterTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>,
    EnterTransition> {
  /**
   * Enter starts 300 px to the left and slides right while fading in, the reverse of
   * WorksheetBooksExitTransition's exit path.
   */
  override fun invoke(it: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
      slideInHorizontally(animationSpec = tween(300, easing = FastOutSlowInEasing), initialOffsetX =
      WorksheetBooksPopEnterOffset) + fadeIn(tween(300))
}
