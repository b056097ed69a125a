/*
 * Exit transition that slides content 300 px to the left while fading it out, both timed at 300
 * ms, so the slide and the fade end together.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SetDetailsExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // SetDetailsExitOffset is negative, so the content moves left, and a positive value would
        // send it right instead.
        return slideOutHorizontally(animationSpec = tween(300, easing = FastOutSlowInEasing), targetOffsetX = SetDetailsExitOffset)
            .plus(fadeOut(tween(300)))
    }
}
