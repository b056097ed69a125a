/*
 * Supplies an enter transition as a function object of the navigation transition scope, joining a
 * horizontal slide, whose start comes from QuestionReviewPopEnterOffset, with a fade.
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
 * Enters from 300 px left while fading in. Slide and fade both take 300 ms, so they end together.
 */
object QuestionReviewPopEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // tween's default easing is also FastOutSlowInEasing, so the fade follows the slide's
        // curve; on a 1080 px wide screen the content moves from x = -300 to 0.
        return slideInHorizontally(animationSpec = tween(300, easing = FastOutSlowInEasing), initialOffsetX = QuestionReviewPopEnterOffset)
            .plus(fadeIn(tween(300)))
    }
}
