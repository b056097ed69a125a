/*
 * Builds an exit transition: content slides 300 px to the left and fades out, with both parts on
 * the same 300 ms tween.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private object HomeworkCreatedExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(it: AnimatedContentTransitionScope<NavBackStackEntry>):  ExitTransition {
        // The inline target lambda ignores the width it is given, so the slide ends at -300 px on
        // every screen, as the fade completes.
        return slideOutHorizontally(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
                targetOffsetX = { -300 } // Exit from right to left
        ) + fadeOut(animationSpec = tween(300))
    }

}
