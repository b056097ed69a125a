/*
 * Builds a back-navigation exit for a screen: a rightward slide sized by SetDetailPopExitOffset,
 * merged with a fade-out.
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
 * Slides right by SetDetailPopExitOffset while fading to zero alpha, both over 300 ms. The scope argument is
 * never read.
 */
internal object SetDetailPopExitTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
  /**
   * The + runs slide and fade together, and tween's default easing is also FastOutSlowInEasing, so
   * opacity and position follow one curve. With content 1080 px wide, the page travels only 300 px
   * before it has fully vanished.
   */
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
      slideOutHorizontally(animationSpec = tween(durationMillis = 300, delayMillis = 0, easing = FastOutSlowInEasing), targetOffsetX = SetDetailPopExitOffset) +
          fadeOut(animationSpec = tween(durationMillis = 300, delayMillis = 0), targetAlpha = 0.0f)
}
