/*
 * Builds a navigation exit transition that slides the outgoing screen horizontally to
 * SlideOutToRightFadeOffset while fading it out to fully transparent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SlideOutToRightFade : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // SlideOutToRightFadeOffset returns the same 300 as SlideOutToRightOffset, so this motion
        // matches SlideOutToRight. Slide and fade share a 300 ms duration and run at once.
        return slideOutHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ),
            targetOffsetX = SlideOutToRightFadeOffset
        ) + fadeOut(
            animationSpec = tween(durationMillis = 300),
            targetAlpha = 0f
        )
    }
}
