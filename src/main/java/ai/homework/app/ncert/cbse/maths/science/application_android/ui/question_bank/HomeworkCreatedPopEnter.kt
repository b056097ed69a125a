/*
 * Builds a pop-enter transition: content starts 300 px to the left and slides right into place
 * while fading in over 300 ms.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private object HomeworkCreatedPopEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(it: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
    // The start lambda ignores the full width. Because slide and fade share a 300 ms duration, the
    // content is fully opaque once it settles.
    return slideInHorizontally(
        animationSpec = tween(300, easing = FastOutSlowInEasing),
        initialOffsetX = { -300 } // Enter from left to right
    ) + fadeIn(animationSpec = tween(300))
}

}
