/*
 * Builds an enter transition as a function object of the navigation transition scope: a horizontal
 * slide starting at SetDetailsPopEnterOffset, merged by plus with a fade so both run at once.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Same motion as QuestionReviewPopEnter: 300 px from the left, with the slide and fade running
 * together for 300 ms.
 */
object SetDetailsPopEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope is never read, so every call gives the same motion whichever entries are involved.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return slideInHorizontally(animationSpec = tween(300, easing = FastOutSlowInEasing), initialOffsetX = SetDetailsPopEnterOffset)
            .plus(fadeIn(tween(300)))
    }
}
