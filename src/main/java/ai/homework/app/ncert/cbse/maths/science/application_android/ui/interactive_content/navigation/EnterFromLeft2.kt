/*
 * Supplies an enter animation in which incoming content moves horizontally from the position
 * EnterFromLeft2Offset returns and fades in from alpha 0, both lasting 300 ms and running in
 * parallel.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Enter transition: slide in from left.
 */
internal object EnterFromLeft2 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * EnterFromLeft2Offset returns -300, so the content starts 300 px left of its resting place
     * and invisible, then reaches x 0 and alpha 1 at 300 ms.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
            initialOffsetX = EnterFromLeft2Offset,
        ) + fadeIn(animationSpec = tween(durationMillis = 300), initialAlpha = 0f)
}
