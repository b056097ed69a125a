/*
 * Builds a forward exit: the page slides left by SetsHomeworkCreatedExitOffset and fades out, with
 * + running both together.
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
 * As an object, one instance serves every call, and scope is never read, so the result is the same
 * whichever back-stack entries are animating; on content 1440 px wide the page still moves only
 * 300 px.
 */
internal object SetsHomeworkCreatedExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Slides toward SetsHomeworkCreatedExitOffset while fading to zero alpha. Both end at 300 ms, so the page
     * is invisible on arrival.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
            targetOffsetX = SetsHomeworkCreatedExitOffset,
        ) + fadeOut(animationSpec = tween(durationMillis = 300), targetAlpha = 0f)
}
