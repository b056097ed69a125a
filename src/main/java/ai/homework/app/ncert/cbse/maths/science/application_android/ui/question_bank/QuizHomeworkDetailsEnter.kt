/*
 * Builds an enter transition: content starts 300 px right of its place and slides left while
 * fading in, both over 300 ms.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private object QuizHomeworkDetailsEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(it: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The start lambda ignores the full width. Slide and fade begin together with no delay and
        // end together after 300 ms.
        return slideInHorizontally(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
            initialOffsetX = { 300 } // Slide from right to left
        ) + fadeIn(animationSpec = tween(300))
    }

}
