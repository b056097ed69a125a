/*
 * Builds an enter transition for a pop back: content starts 300 px left of its place and slides
 * right while fading in from fully transparent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object WorksheetStudentSubmissionPopEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope is not read. The 300 px start offset is the same for every width; with this 300 ms
     * timing the content moves about one pixel per millisecond on average.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInHorizontally(
        animationSpec = tween(
            300,
            0,
            FastOutSlowInEasing
        ),
        initialOffsetX = WorksheetStudentSubmissionPopEnterOffset
    ) + fadeIn(animationSpec = tween(300, 0), initialAlpha = 0f)
}
