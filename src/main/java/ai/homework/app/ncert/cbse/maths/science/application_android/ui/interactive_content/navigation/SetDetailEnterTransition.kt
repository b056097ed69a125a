/*
 * Defines the enter animation for set detail content: a horizontal slide starting at
 * SetDetailEnterOffset combined with a fade from alpha 0, each taking 300 ms.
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
 * Enter transition: slide in from right.
 */
internal object SetDetailEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * SetDetailEnterOffset returns 300, so content begins 300 px right of its final spot and
     * transparent, then reaches x 0 and full opacity together.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
            initialOffsetX = SetDetailEnterOffset,
        ) + fadeIn(animationSpec = tween(durationMillis = 300), initialAlpha = 0f)
}
