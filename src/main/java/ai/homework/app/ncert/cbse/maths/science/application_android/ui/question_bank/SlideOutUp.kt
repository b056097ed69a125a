/*
 * Builds a navigation exit transition in which the outgoing screen slides vertically to
 * SlideOutUpOffset while fading out to fully transparent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SlideOutUp : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // A negative y offset moves content upward in Compose, so the screen rises 300 pixels as
        // it fades. Both 300 ms animations are merged with plus and end together.
        return slideOutVertically(
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ),
            targetOffsetY = SlideOutUpOffset
        ) + fadeOut(
            animationSpec = tween(durationMillis = 300),
            targetAlpha = 0f
        )
    }
}
