/*
 * Builds an enter transition: content starts 300 px right of its place and slides left while
 * fading in, all over 300 ms.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private object HomeworkCreatedEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(it: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
    // The offset is an inline lambda that ignores the full width, so any screen sees the same 300
    // px travel; the fade's tween also runs 300 ms.
    return slideInHorizontally(
        animationSpec = tween(300, easing = FastOutSlowInEasing),
        initialOffsetX = { 300 } // Enter from right to left
    ) + fadeIn(animationSpec = tween(300))
}

}
