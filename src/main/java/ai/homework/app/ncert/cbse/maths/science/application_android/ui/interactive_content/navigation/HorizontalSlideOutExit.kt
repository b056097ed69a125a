/*
 * Builds an exit transition that slides content horizontally from its place to 300 pixels right
 * while fading out, both lasting 300 ms so they end together.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object HorizontalSlideOutExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target offset ignores the full width it receives, so on a 1080-pixel screen the
        // content stops at x=300, still mostly on screen, while the fade takes its alpha to zero.
        return slideOutHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ), targetOffsetX = HorizontalSlideOutOffset
        ) + fadeOut(
            animationSpec = tween(300)
        )
    }
}
