/*
 * Builds an enter transition in which content slides in horizontally from a fixed 300-pixel offset
 * to the right while fading in, both over 300 ms.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object HorizontalSlideInFadeInEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Plus runs both parts together. The offset ignores the full width, so on a
        // 1080-pixel-wide screen the content travels from x=300 to 0 rather than from the edge.
        return slideInHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ), initialOffsetX = HorizontalSlideInOffset
        ) + fadeIn(
            animationSpec = tween(300)
        )
    }
}
