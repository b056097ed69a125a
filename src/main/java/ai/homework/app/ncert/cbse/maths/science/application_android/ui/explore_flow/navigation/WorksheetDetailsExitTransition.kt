/*
 * Builds an exit animation that lifts content 300 px upward while fading it out over 300 ms.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object WorksheetDetailsExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // A negative target offset moves up; the lambda ignores the height, so a tall screen moves
        // the same 300 px as a short one.
        return androidx.compose.animation.slideOutVertically(
            animationSpec = androidx.compose.animation.core.tween(
                durationMillis = 300,
                easing = androidx.compose.animation.core.FastOutSlowInEasing
            )
        ) {
            -300
        } + fadeOut(animationSpec = androidx.compose.animation.core.tween(durationMillis = 300))
    }
}
