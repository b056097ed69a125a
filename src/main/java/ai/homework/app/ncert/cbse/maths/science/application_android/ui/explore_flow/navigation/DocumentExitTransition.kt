/*
 * Supplies a navigation exit animation as an object implementing the function type; the scope
 * argument is not read, so every route gets the same exit.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavBackStackEntry

object DocumentExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Exit transition: slides out vertically to a fixed offset of -300 px and fades out.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The content rises 300 px whatever its height while fading to alpha 0; slide and fade
        // share the 300 ms length, so both end together.
        return slideOutVertically(
            tween(
                durationMillis = 300,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            ), { -300 }) + fadeOut(
            tween(durationMillis = 300, delayMillis = 0),
            0.0f
        )
    }
}
