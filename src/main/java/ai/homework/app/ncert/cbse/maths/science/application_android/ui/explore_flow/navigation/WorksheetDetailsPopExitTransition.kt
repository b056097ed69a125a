/*
 * Builds an exit animation that slides content 300 px right while fading it out, the reverse of
 * WorksheetDetailsEnterTransition's entry.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object WorksheetDetailsPopExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The trailing lambda sets the target offset and ignores the width; the slide names
        // FastOutSlowInEasing while the fade relies on tween's default, which is the same curve.
        return slideOutHorizontally(
            animationSpec = androidx.compose.animation.core.tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            )
        ) { 300 } + fadeOut(
            animationSpec = androidx.compose.animation.core.tween(
                durationMillis = 300
            )
        )
    }
}
