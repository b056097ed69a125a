package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Mirror of SamplePaperEnter: slides in from the left over 300 ms, with a matching 300 ms
 * fade-in ending at the same moment.
 */
internal object SamplePaperPopEnter : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
      slideInHorizontally(
      tween(300, easing = FastOutSlowInEasing),
      SamplePaperPopEnterOffset
  ).plus(fadeIn(tween(300)))
}
