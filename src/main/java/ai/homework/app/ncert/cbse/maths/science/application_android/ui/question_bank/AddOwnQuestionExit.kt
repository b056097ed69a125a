/*
 * Builds an exit transition: an eased 300 ms horizontal slide toward AddOwnQuestionExitOffset's
 * target, combined with a 300 ms fade-out.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object AddOwnQuestionExit : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
  /**
   * The arguments are positional: first the tween, then the target-offset function. fadeOut goes
   * to fully transparent by default.
   */
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
      slideOutHorizontally(
      tween(300, easing = FastOutSlowInEasing),
      AddOwnQuestionExitOffset
  ).plus(fadeOut(tween(300)))
}
