/*
 * Supplies the exit for a screen left behind as a new one is pushed: it slides left by
 * StudentSubmissionDetailExitOffset while fading out.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Exits leftward via StudentSubmissionDetailExitOffset, opposite to SetDetailPopExitTransition and StudentSubmissionDetailPopExitTransition. Slide and
 * fade share 300 ms and no delay.
 */
internal object StudentSubmissionDetailExitTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
  /**
   * The + merges both into one ExitTransition. The offset ignores fullWidth, so a 720 px page ends
   * at x = -300, still overlapping the screen area but at alpha 0.
   */
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
      slideOutHorizontally(animationSpec = tween(durationMillis = 300, delayMillis = 0, easing = FastOutSlowInEasing), targetOffsetX = StudentSubmissionDetailExitOffset) +
          fadeOut(animationSpec = tween(durationMillis = 300, delayMillis = 0), targetAlpha = 0.0f)
}
