/*
 * Builds the enter animation for a navigation destination. The incoming content slides
 * horizontally from a fixed offset supplied by EnterFromLeft19Offset while fading in from
 * transparent, both over 300 ms.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterFromLeft19 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The + operator merges the two transitions so they run together, and the fade's tween keeps
     * the library's default easing.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
            initialOffsetX = EnterFromLeft19Offset,
        ) + fadeIn(animationSpec = tween(durationMillis = 300), initialAlpha = 0f)
}
