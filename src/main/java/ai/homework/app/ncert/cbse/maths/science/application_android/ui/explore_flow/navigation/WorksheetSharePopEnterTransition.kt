/*
 * Builds an enter transition for a pop back to this screen: content starts 300 px above its place,
 * slides down and fades in from fully transparent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object WorksheetSharePopEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope is not read. Slide and fade both use a 300 ms tween with no delay, so they start
     * and end together; + runs them in parallel.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInVertically(
        animationSpec = tween(
            300,
            0,
            FastOutSlowInEasing
        ),
        initialOffsetY = WorksheetSharePopEnterOffset
    ) + fadeIn(animationSpec = tween(300, 0), initialAlpha = 0f)
}
