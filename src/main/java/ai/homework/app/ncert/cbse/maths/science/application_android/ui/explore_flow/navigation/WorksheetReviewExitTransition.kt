/*
 * Builds an exit animation that slides content 300 px left, per WorksheetReviewExitOffset, while
 * fading it out.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

@OptIn(ExperimentalAnimationApi::class)
internal object WorksheetReviewExitTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    /**
     * The slide's timing comes from slideTransitionSpec, not verticalSlideTransitionSpec, while
     * the fade has its own 300 ms tween, so changing either leaves the other alone.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(
        animationSpec = slideTransitionSpec,
        targetOffsetX = WorksheetReviewExitOffset // Slide out to the left
    ) + fadeOut(animationSpec = tween(300))
}
