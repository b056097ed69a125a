/*
 * Builds an enter animation that slides content up from one full height below while fading it in.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object GradeSubjectDetailsPopEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The offset lambda returns fullHeight, so the start scales with size: content 2000 px
        // tall starts at y 2000 and rises to 0 in 300 ms.
        return androidx.compose.animation.slideInVertically(
            animationSpec = androidx.compose.animation.core.tween(
                durationMillis = 300,
                easing = androidx.compose.animation.core.FastOutSlowInEasing
            )
        ) { fullHeight ->
            fullHeight
        } + fadeIn(animationSpec = androidx.compose.animation.core.tween(durationMillis = 300))
    }
}
