/*
 * Builds an enter animation that slides content in from 300 px to its right while fading in,
 * matching WorksheetDetailsEnterTransition.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object WorksheetShareEnterTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The offset lambda ignores the width, so on a 720 px wide screen the start is about 42%
        // across; both tweens last 300 ms.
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
