/*
 * Builds an enter transition: an eased 300 ms horizontal slide, with its start offset from
 * AddOwnQuestionEnterOffset, combined with a 300 ms fade-in.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object AddOwnQuestionEnter : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
  /**
   * The arguments are positional: first the tween, then the offset function that receives the full
   * width.
   */
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
      slideInHorizontally(
      tween(300, easing = FastOutSlowInEasing),
      AddOwnQuestionEnterOffset
  ).plus(fadeIn(tween(300)))
}
