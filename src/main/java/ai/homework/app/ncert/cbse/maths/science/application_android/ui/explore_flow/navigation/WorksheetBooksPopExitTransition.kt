package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavBackStackEntry

internal object WorksheetBooksPopExitTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>,
    ExitTransition> {
  /**
   * Exit slides down 300 px while fading over 300 ms, the reverse of WorksheetBooksEnterTransition's
   * enter. On a 2000 px tall screen that is 15% of the height.
   */
  override fun invoke(it: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
      slideOutVertically(animationSpec = tween(300, easing = FastOutSlowInEasing), targetOffsetY =
      WorksheetBooksPopExitOffset) + fadeOut(tween(300))
}
