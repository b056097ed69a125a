/*
 * Builds an exit transition that slides content 300 pixels to the left while fading out, both over
 * 300 ms, as the left-hand counterpart of HorizontalSlideOutExit.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object NegativeHorizontalSlideOutExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The negative target x moves content leftward from 0 to -300 whatever full width is
        // passed in, and the fade finishes at the same moment.
        return slideOutHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ), targetOffsetX = NegativeHorizontalSlideOutOffset
        ) + fadeOut(
            animationSpec = tween(300)
        )
    }
}
