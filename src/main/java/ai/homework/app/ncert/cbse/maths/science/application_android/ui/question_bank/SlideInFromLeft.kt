/*
 * Builds a navigation enter transition in which the incoming screen slides in horizontally from
 * the offset given by SlideInFromLeftOffset while fading in from fully transparent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SlideInFromLeft : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The plus operator merges slide and fade into one transition that runs both at once; both
        // last 300 ms, so position and opacity settle together. On a 1080-pixel-wide screen the
        // content still starts only 300 pixels left.
        return slideInHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ),
            initialOffsetX = SlideInFromLeftOffset
        ) + fadeIn(
            animationSpec = tween(durationMillis = 300),
            initialAlpha = 0f
        )
    }
}
