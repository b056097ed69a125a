/*
 * Builds an exit animation that lifts content 300 px up while it fades out, the same as
 * WorksheetDetailsExitTransition.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object WorksheetShareExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Both parts last 300 ms from the first frame; the scope is not read, so the exit is
        // identical whatever route follows.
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
