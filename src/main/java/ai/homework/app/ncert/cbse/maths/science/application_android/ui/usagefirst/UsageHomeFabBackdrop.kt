/*
 * Draws a full-screen black layer at the given alpha behind the floating action button. Tapping it
 * hands control to UsageHomeFabBackgroundClick, which collapses an expanded FAB or else hides the
 * backdrop through the fragment's state.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Full-screen translucent black backdrop shown behind the FAB.
 */
internal class UsageHomeFabBackdrop(
    private val alpha: Float,
    private val fragment: UsageHomeFragment
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // An alpha of 0.5 gives half-transparent black, and clickable keeps taps from reaching the
        // content below.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = alpha))
                .clickable(onClick = UsageHomeFabBackgroundClick(fragment))
        )
    }
}
