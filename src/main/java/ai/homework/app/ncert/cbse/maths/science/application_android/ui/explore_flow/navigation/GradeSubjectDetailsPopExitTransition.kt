/*
 * Builds an exit animation that moves content right while fading it out, taking its offset from
 * GradeSubjectDetailsPopExitOffset.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object GradeSubjectDetailsPopExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The offset object ignores fullWidth, so content always ends 300 px right; slide and fade
     * both last 300 ms with no delay, ending at alpha 0.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(
        animationSpec = tween(
            300,
            0,
            FastOutSlowInEasing
        ),
        targetOffsetX = GradeSubjectDetailsPopExitOffset
    ) + fadeOut(animationSpec = tween(300, 0), targetAlpha = 0f)
}
