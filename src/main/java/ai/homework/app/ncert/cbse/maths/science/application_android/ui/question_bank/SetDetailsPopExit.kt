/*
 * Back-navigation exit transition that slides content 300 px to the right and fades it out, both
 * over 300 ms, so they finish together.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SetDetailsPopExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The fade reaches zero at 300 ms, the moment the slide stops, so the content is never
        // left fully visible at its end offset.
        return slideOutHorizontally(animationSpec = tween(300, easing = FastOutSlowInEasing), targetOffsetX = SetDetailsPopExitOffset)
            .plus(fadeOut(tween(300)))
    }
}
