/*
 * Builds an enter animation that slides content in from 300 px to its right while fading in, the
 * same motion as WorksheetShareEnterTransition.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object WorksheetDetailsEnterTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The trailing lambda is the initial offset and ignores the width it receives; both tweens
        // take 300 ms and start at once, so they end together.
        return slideInHorizontally(
            animationSpec = androidx.compose.animation.core.tween(
                durationMillis = 300,
                easing = androidx.compose.animation.core.FastOutSlowInEasing
            )
        ) { 300 } + fadeIn(
            animationSpec = androidx.compose.animation.core.tween(
                durationMillis = 300
            )
        )
    }
}
