/*
 * Enter transition that slides in from 300 pixels to the right while fading in, both over 300 ms.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * The + runs the slide and the fade at the same time. On a 1080-pixel-wide screen, the content
 * starts at x = 300 rather than 1080, so it travels only 300 pixels.
 */
internal object StudentSubmissionSetDetailEnterTransition : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards EnterTransition {
    /**
     * The result does not read the scope, so every entry gets the same transition.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) =
        slideInHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ),
            initialOffsetX = StudentSubmissionSetDetailEnterOffset
        ) + fadeIn(
            animationSpec = tween(300)
        )
}
