package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

@OptIn(ExperimentalAnimationApi::class)
internal object WorksheetReviewPopExitTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    /**
     * The content ends 300px below its resting place, the reverse of WorksheetReviewEnterTransition's
     * entry. Both share verticalSlideTransitionSpec, so each direction takes 300 ms.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutVertically(
        animationSpec = verticalSlideTransitionSpec,
        targetOffsetY = WorksheetReviewPopExitOffset // Slide down
    ) + fadeOut(animationSpec = tween(300))
}
