package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object GradeSubjectNavigation1_37 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>,
    EnterTransition> {
  /**
   * Enter starts 300 px to the left and slides right while fading in, the reverse of
   * GradeSubjectNavigation1_36's exit path.
   */
  override fun invoke(it: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
      slideInHorizontally(animationSpec = tween(300, easing = FastOutSlowInEasing), initialOffsetX =
      GradeSubjectNavigation1_37_1) + fadeIn(tween(300))
}
