/*
 * Supplies an enter animation as an object implementing the function type, ignoring its scope
 * argument so the result never depends on the entries involved.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.navigation.NavBackStackEntry

object DocumentPopEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Enter transition: slides in vertically from a fixed offset of -300 px and fades in.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The content drops in from 300 px above its place while fading in from alpha 0; both
        // parts take 300 ms and start with no delay.
        return slideInVertically(
            tween(
                durationMillis = 300,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            ), { -300 }) + fadeIn(
            tween(durationMillis = 300, delayMillis = 0),
            0.0f
        )
    }
}
