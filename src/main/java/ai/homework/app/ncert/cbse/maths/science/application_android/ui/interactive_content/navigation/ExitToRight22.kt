/*
 * Provides an exit transition that slides outgoing content horizontally to ExitToRight22Offset's
 * target while fading it to fully transparent, both at once over 300 ms.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitToRight22 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The offset is a fixed 300 px rather than fullWidth, so on a wider screen the content stays
     * partly on-screen and relies on the fade to disappear.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
            targetOffsetX = ExitToRight22Offset,
        ) + fadeOut(animationSpec = tween(durationMillis = 300), targetAlpha = 0f)
}
