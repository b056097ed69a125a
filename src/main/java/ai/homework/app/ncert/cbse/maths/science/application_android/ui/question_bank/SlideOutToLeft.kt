/*
 * Builds a navigation exit transition in which the outgoing screen slides horizontally to the
 * offset given by SlideOutToLeftOffset while fading out to fully transparent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SlideOutToLeft : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Slide and fade are combined with plus and both take 300 ms, so the screen is invisible
        // exactly when it reaches -300 pixels. It leaves by that fixed distance, not by its full
        // width.
        return slideOutHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ),
            targetOffsetX = SlideOutToLeftOffset
        ) + fadeOut(
            animationSpec = tween(durationMillis = 300),
            targetAlpha = 0f
        )
    }
}
