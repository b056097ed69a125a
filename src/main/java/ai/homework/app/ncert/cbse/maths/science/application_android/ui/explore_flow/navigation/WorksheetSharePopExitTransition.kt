/*
 * Builds an exit transition for a pop: content slides 300 px to the right while fading to fully
 * transparent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object WorksheetSharePopExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The scope is not read. The slide and the fade share one 300 ms, zero-delay timing, so the
     * screen is gone exactly when it reaches +300 px.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(
        animationSpec = tween(
            300,
            0,
            FastOutSlowInEasing
        ),
        targetOffsetX = WorksheetSharePopExitOffset
    ) + fadeOut(animationSpec = tween(300, 0), targetAlpha = 0f)
}
