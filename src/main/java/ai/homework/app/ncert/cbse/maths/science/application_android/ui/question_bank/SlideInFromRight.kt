/*
 * Builds a navigation enter transition in which the incoming screen slides horizontally from the
 * offset given by SlideInFromRightOffset while fading in from fully transparent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SlideInFromRight : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The slide and fade are joined with plus and run in parallel over the same 300 ms.
        // Because SlideInFromRightOffset returns 300, the content starts 300 pixels right of its
        // place whatever the width.
        return slideInHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ),
            initialOffsetX = SlideInFromRightOffset
        ) + fadeIn(
            animationSpec = tween(durationMillis = 300),
            initialAlpha = 0f
        )
    }
}
