package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavBackStackEntry

/**
 * Exit pairs an eased 300 ms vertical slide, whose target offset comes from
 * WorksheetStudentSubmissionPopExitOffset, with a 300 ms fade, so both end together.
 */
internal object WorksheetStudentSubmissionPopExitTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
  override fun invoke(it: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition
      = slideOutVertically(animationSpec = tween(300, easing = FastOutSlowInEasing), targetOffsetY =
      WorksheetStudentSubmissionPopExitOffset) + fadeOut(tween(300))
}
