/*
 * Builds an exit transition: content slides 300 px to the left while fading to fully transparent,
 * and both finish together.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object WorksheetStudentSubmissionExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The scope is not read. Both parts use a 300 ms tween with no delay, so the content is
     * invisible by the time it reaches -300 px.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(
        animationSpec = tween(
            300,
            0,
            FastOutSlowInEasing
        ),
        targetOffsetX = WorksheetStudentSubmissionExitOffset
    ) + fadeOut(animationSpec = tween(300, 0), targetAlpha = 0f)
}
