/*
 * Builds an enter animation for a navigation destination. It is a horizontal slide, whose start
 * offset comes from EnterOffset26, combined with a fade from fully transparent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object EnterTransition26 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
  /**
   * The plus runs both parts together, and each takes 300 ms with no delay, so the slide and the
   * fade finish at the same moment. The scope argument is unused.
   */
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
      slideInHorizontally(animationSpec = tween(durationMillis = 300, delayMillis = 0, easing = FastOutSlowInEasing), initialOffsetX = EnterOffset26) +
          fadeIn(animationSpec = tween(durationMillis = 300, delayMillis = 0), initialAlpha = 0.0f)
}
