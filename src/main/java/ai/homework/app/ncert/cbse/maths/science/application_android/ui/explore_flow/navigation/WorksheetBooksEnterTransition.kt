/*
 * Builds an enter animation that rises 300 px from below while fading in, with
 * WorksheetBooksEnterOffset giving the start.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.navigation.NavBackStackEntry

internal object WorksheetBooksEnterTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>,
    EnterTransition> {
  /**
   * Both tweens last 300 ms; the fade keeps tween's default easing, which is also
   * FastOutSlowInEasing, so the two move in step.
   */
  override fun invoke(it: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
      slideInVertically(animationSpec = tween(300, easing = FastOutSlowInEasing), initialOffsetY =
      WorksheetBooksEnterOffset) + fadeIn(tween(300))
}
