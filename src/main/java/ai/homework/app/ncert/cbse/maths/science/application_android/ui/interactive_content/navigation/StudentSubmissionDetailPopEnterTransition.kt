/*
 * Supplies the enter animation for a screen returning on back navigation: it slides in from
 * StudentSubmissionDetailPopEnterOffset while its alpha rises from 0.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Mirrors StudentSubmissionDetailEnterTransition but enters from the left via StudentSubmissionDetailPopEnterOffset, with the same 300 ms slide
 * and a fade up from zero alpha.
 */
internal object StudentSubmissionDetailPopEnterTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
  /**
   * The slide runs from x = -300 to 0 and, merged by +, the fade runs from alpha 0 to 1, both
   * within the same 300 ms and with no delay, so neither leads the other.
   */
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
      slideInHorizontally(animationSpec = tween(durationMillis = 300, delayMillis = 0, easing = FastOutSlowInEasing), initialOffsetX = StudentSubmissionDetailPopEnterOffset) +
          fadeIn(animationSpec = tween(durationMillis = 300, delayMillis = 0), initialAlpha = 0.0f)
}
