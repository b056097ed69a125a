/*
 * Back-navigation exit transition that slides content 300 px toward the right while fading it out,
 * both over 300 ms, so they finish together.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object SamplePaperPopExit : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
  /**
   * plus joins the slide and the fade so both run at once, and the slide eases with
   * FastOutSlowInEasing, moving fast first and settling slowly.
   */
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
      slideOutHorizontally(
      tween(300, easing = FastOutSlowInEasing),
      SamplePaperPopExitOffset
  ).plus(fadeOut(tween(300)))
}
