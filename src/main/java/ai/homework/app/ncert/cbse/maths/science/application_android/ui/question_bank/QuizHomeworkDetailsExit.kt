/*
 * Builds an exit transition: content slides 300 px to the left and fades out, with both parts on a
 * 300 ms tween.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private object QuizHomeworkDetailsExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(it: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target lambda ignores the width, so the exit ends at -300 px, just as the fade
        // reaches full transparency.
        return slideOutHorizontally(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
                targetOffsetX = {-300} // Slide left
        ) + fadeOut(animationSpec = tween(300))
    }

}
