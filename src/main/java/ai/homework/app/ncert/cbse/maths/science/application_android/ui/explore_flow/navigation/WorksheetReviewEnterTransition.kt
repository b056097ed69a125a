/*
 * Defines a shared 300 ms vertical slide spec and an enter animation that uses it to rise from 300
 * px below while fading in.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry

/**
 * Typed as IntOffset because slide animations animate pixel offsets;
 * WorksheetReviewPopExitTransition reuses it, so changing it alters both.
 */
internal val verticalSlideTransitionSpec = tween<IntOffset>(
    durationMillis = 300,
    easing = FastOutSlowInEasing
)

@OptIn(ExperimentalAnimationApi::class)
internal object WorksheetReviewEnterTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    // The fade uses its own tween of the same length.
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInVertically(
        animationSpec = verticalSlideTransitionSpec,
        initialOffsetY = WorksheetReviewEnterOffset // Slide in from below
    ) + fadeIn(animationSpec = tween(300))
}
