/*
 * Builds an enter animation that brings content down from 300 px above while fading in, the
 * reverse of WorksheetDetailsExitTransition.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object WorksheetDetailsPopEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The start offset is fixed at -300 whatever the height; slide and fade both take 300 ms,
        // so the content settles and turns opaque together.
        return androidx.compose.animation.slideInVertically(
            animationSpec = androidx.compose.animation.core.tween(
                durationMillis = 300,
                easing = androidx.compose.animation.core.FastOutSlowInEasing
            )
        ) {
            -300
        } + fadeIn(animationSpec = androidx.compose.animation.core.tween(durationMillis = 300))
    }
}
