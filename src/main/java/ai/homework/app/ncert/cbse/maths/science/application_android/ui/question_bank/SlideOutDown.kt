/*
 * Exit transition that slides content 300 px downward while fading it out, both over 300 ms, so
 * the slide and the fade end together.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SlideOutDown : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // slideOutVertically passes the full height to SlideOutDownOffset, which ignores it, so
        // tall and short content both drop exactly 300 px.
        return slideOutVertically(animationSpec = tween(300, easing = FastOutSlowInEasing), targetOffsetY = SlideOutDownOffset)
            .plus(fadeOut(tween(300)))
    }
}
