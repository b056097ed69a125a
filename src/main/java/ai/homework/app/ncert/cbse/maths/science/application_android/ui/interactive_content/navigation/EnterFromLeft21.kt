/*
 * Creates an enter transition that slides content in horizontally from EnterFromLeft21Offset and
 * fades it in from fully transparent, combining both into one 300 ms animation.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterFromLeft21 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Because the object implements the function type, it can stand wherever a
     * transition-producing function of that type is expected, as a single shared instance.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
            initialOffsetX = EnterFromLeft21Offset,
        ) + fadeIn(animationSpec = tween(durationMillis = 300), initialAlpha = 0f)
}
