/*
 * Builds a pop-exit transition: content slides 300 px to the right while fading out, with both
 * parts lasting 300 ms.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private object QuizHomeworkDetailsPopExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(it: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target lambda ignores the width, so the slide stops at +300 px, just as the content
        // becomes fully transparent.
        return slideOutHorizontally(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
                targetOffsetX = { 300 } // Slide right
        ) + fadeOut(animationSpec = tween(300))
    }

}
