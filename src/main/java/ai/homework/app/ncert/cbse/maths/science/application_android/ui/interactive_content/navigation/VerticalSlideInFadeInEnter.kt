/*
 * Builds an enter transition in which content rises into place from 300 pixels below while fading
 * in, both running 300 ms.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.navigation.NavBackStackEntry

internal object VerticalSlideInFadeInEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Positive y points downward and the offset ignores the full height, so on a
        // 2000-pixel-tall screen content moves from y=300 to 0 rather than from the bottom edge.
        return slideInVertically(
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ), initialOffsetY = VerticalSlideInOffset
        ) + fadeIn(
            animationSpec = tween(300)
        )
    }
}
