/*
 * Enter transition that slides content in from 300 px right of its place while fading it in, both
 * over 300 ms, so they end together.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SetDetailsEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // SetDetailsEnterOffset returns 300 for any width, so even on a 1080 px wide screen the
        // content starts only 300 px away from its place.
        return slideInHorizontally(animationSpec = tween(300, easing = FastOutSlowInEasing), initialOffsetX = SetDetailsEnterOffset)
            .plus(fadeIn(tween(300)))
    }
}
