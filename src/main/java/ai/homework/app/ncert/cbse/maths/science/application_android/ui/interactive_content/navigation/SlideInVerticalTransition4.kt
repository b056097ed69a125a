package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.navigation.NavBackStackEntry

/**
 * Vertical enter transition that rises 300 pixels while fading in. Slide and fade both last 300
 * ms. Its exit counterpart, SetsReviewExitTransition, slides horizontally instead.
 */
internal object SlideInVerticalTransition4 : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) =
        slideInVertically(
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ),
            initialOffsetY = SlideInOffset4
        ) + fadeIn(
            animationSpec = tween(300)
        )
}
