/*
 * Builds a pop-enter transition: content starts 300 px to the left, slides right into place and
 * fades in, all over 300 ms.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private object QuizHomeworkDetailsPopEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(it: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The start lambda ignores the full width. The fade has the same 300 ms duration as the
        // slide, so the two finish together.
        return slideInHorizontally(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
            initialOffsetX = { -300 } // Slide from left to right
        ) + fadeIn(animationSpec = tween(300))
    }

}
