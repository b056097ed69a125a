/*
 * Builds a horizontal exit transition of a slide plus a fade, 300 ms each, whose target offset
 * comes from HorizontalSlideOutOffsetAlternate rather than HorizontalSlideOutOffset.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object HorizontalSlideOutExitAlternate : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Since that offset also returns 300, this produces the same motion as
        // HorizontalSlideOutExit: content moves 300 pixels right while its alpha falls to zero.
        return slideOutHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ), targetOffsetX = HorizontalSlideOutOffsetAlternate
        ) + fadeOut(
            animationSpec = tween(300)
        )
    }
}
