/*
 * Supplies the exit for a screen being popped: a rightward slide by
 * StudentSubmissionDetailPopExitOffset combined with a fade to alpha 0.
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
 * Identical to SetDetailPopExitTransition except that it uses StudentSubmissionDetailPopExitOffset. It exits right over 300 ms,
 * fully faded as the slide finishes.
 */
internal object StudentSubmissionDetailPopExitTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
  /**
   * Zero delay and a shared curve (fadeOut's tween defaults to FastOutSlowInEasing) keep the two
   * in step: at 150 ms both have covered the same eased fraction.
   */
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
      slideOutHorizontally(animationSpec = tween(durationMillis = 300, delayMillis = 0, easing = FastOutSlowInEasing), targetOffsetX = StudentSubmissionDetailPopExitOffset) +
          fadeOut(animationSpec = tween(durationMillis = 300, delayMillis = 0), targetAlpha = 0.0f)
}
