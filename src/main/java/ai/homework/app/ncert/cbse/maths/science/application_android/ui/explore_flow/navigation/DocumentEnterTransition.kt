/*
 * Supplies a navigation enter animation as an object implementing the function type, usable
 * wherever a transition lambda is expected.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

object DocumentEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Enter transition: slides in horizontally from a fixed offset of 300 px and fades in.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Both parts start at once and last 300 ms, the fade from alpha 0; the offset ignores
        // width, so on a 1080 px screen it starts about 28% across.
        return slideInHorizontally(
            tween(
                durationMillis = 300,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            ), { 300 }) + fadeIn(
            tween(durationMillis = 300, delayMillis = 0),
            0.0f
        )
    }
}
