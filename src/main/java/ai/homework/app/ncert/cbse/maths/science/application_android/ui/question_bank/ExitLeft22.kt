/*
 * Builds a navigation exit transition that slides the leaving screen sideways while fading it out,
 * as an object that can be passed wherever a transition lambda is expected.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object ExitLeft22 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // plus runs the 300 ms slide and the 300 ms fade together, so both finish at the same
        // moment.
        return slideOutHorizontally(animationSpec = tween(300, easing = FastOutSlowInEasing), targetOffsetX = ExitLeft22Offset)
            .plus(fadeOut(tween(300)))
    }
}
