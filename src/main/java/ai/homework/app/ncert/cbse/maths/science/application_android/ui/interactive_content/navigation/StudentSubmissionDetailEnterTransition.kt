package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Same 300 ms slide and fade as EnterTransition26, entering from the right via StudentSubmissionDetailEnterOffset. Full
 * opacity arrives exactly as the slide ends.
 */
internal object StudentSubmissionDetailEnterTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
      slideInHorizontally(animationSpec = tween(durationMillis = 300, delayMillis = 0, easing = FastOutSlowInEasing), initialOffsetX = StudentSubmissionDetailEnterOffset) +
          fadeIn(animationSpec = tween(durationMillis = 300, delayMillis = 0), initialAlpha = 0.0f)
}
