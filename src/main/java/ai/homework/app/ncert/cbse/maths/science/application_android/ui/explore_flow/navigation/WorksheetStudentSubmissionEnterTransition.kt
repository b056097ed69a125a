/*
 * Builds an enter transition: content starts 300 px below its resting place, then rises into place
 * while fading in from fully transparent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object WorksheetStudentSubmissionEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope is not read. The distance is 300 px on any screen; on a 2000 px tall screen the
     * content starts well inside the visible area.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInVertically(
        animationSpec = tween(
            300,
            0,
            FastOutSlowInEasing
        ),
        initialOffsetY = WorksheetStudentSubmissionEnterOffset
    ) + fadeIn(animationSpec = tween(300, 0), initialAlpha = 0f)
}
