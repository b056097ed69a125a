/*
 * Supplies an exit animation as an object implementing the function type, building a new
 * ExitTransition on each call from the same fixed values.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object DocumentPopExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Exit transition: slides out horizontally to a fixed offset of 300 px and fades out.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The content moves 300 px to the right, the side DocumentEnterTransition enters from,
        // while fading to alpha 0; both parts last 300 ms.
        return slideOutHorizontally(
            tween(
                durationMillis = 300,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            ), { 300 }) + fadeOut(
            tween(durationMillis = 300, delayMillis = 0),
            0.0f
        )
    }
}
