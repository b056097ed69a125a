/*
 * Builds one enter transition: a 300 ms horizontal slide eased by FastOutSlowInEasing, played
 * together with a 300 ms fade-in.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object QuestionNavigationEnter4 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
  /**
   * The scope is never read, so the transition is the same on every navigation;
   * QuestionNavigationEnter4Offset sets where the slide starts.
   */
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
      slideInHorizontally(
      tween(300, easing = FastOutSlowInEasing),
      QuestionNavigationEnter4Offset
  ).plus(fadeIn(tween(300)))
}
