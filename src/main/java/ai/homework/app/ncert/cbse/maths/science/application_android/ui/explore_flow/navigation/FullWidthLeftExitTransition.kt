/*
 * Defines a shared 300 ms tween with FastOutSlowIn easing for offsets, and an exit transition that
 * slides the departing screen left by its full width while fading it out over the same 300 ms.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry

// Animation specs for smooth slide transitions
internal val slideTransitionSpec = tween<IntOffset>(
    durationMillis = 300,
    easing = FastOutSlowInEasing
)

@OptIn(ExperimentalAnimationApi::class)
internal object FullWidthLeftExitTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    // targetOffsetX receives the content's full width, so a 1080 px wide screen ends at x = -1080;
    // the + joins both effects so the slide and the fade run together.
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(
        animationSpec = slideTransitionSpec,
        targetOffsetX = { -it } // Slide out to the left
    ) + fadeOut(animationSpec = tween(300))
}
