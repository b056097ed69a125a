/*
 * Defines the exit animation for set detail content, sliding it horizontally toward
 * SetDetailExitOffset while fading it out to alpha 0, both running 300 ms.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Exit transition: slide out to left.
 */
internal object SetDetailExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * With a -300 target, content drifts 300 px left as it fades, and because slide and fade share
     * a duration, both finish on the same frame.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
            targetOffsetX = SetDetailExitOffset,
        ) + fadeOut(animationSpec = tween(durationMillis = 300), targetAlpha = 0f)
}
