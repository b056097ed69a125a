/*
 * Builds an exit animation that slides content 300 px to the left, per WorksheetBooksExitOffset,
 * while fading it out.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object WorksheetBooksExitTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>,
    ExitTransition> {
  /**
   * Slide and fade run together for 300 ms; on a 1080 px wide screen the content ends shifted
   * about 28% of the width.
   */
  override fun invoke(it: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
      slideOutHorizontally(animationSpec = tween(300, easing = FastOutSlowInEasing), targetOffsetX =
      WorksheetBooksExitOffset) + fadeOut(tween(300))
}
