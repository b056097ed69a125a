/*
 * Paints a shape with a semi-transparent light grey gradient whose paler middle sweeps left to
 * right along the x axis once a second, then jumps back and repeats.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.getValue

/**
 * Placeholder background for loading content: a light grey band sweeping across the shape.
 */
fun Modifier.shimmerBackground(shape: Shape): Modifier = composed {
    // composed gives each element that uses this modifier its own infinite transition. offset
    // climbs linearly from 0 to 1000 px in 1000 ms, then restarts at 0 instead of reversing.
    val offset by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart)
    )
    val colors = listOf(Color.LightGray.copy(alpha = 0.6f), Color.LightGray.copy(alpha = 0.2f), Color.LightGray.copy(alpha = 0.6f))
    // The gradient spans 500 px and ends at offset; for example, offset 700 runs from x 200 to x
    // 700. Outside that span the clamped edge colour at alpha 0.6 fills the shape.
    background(Brush.linearGradient(colors, start = Offset(offset - 500f, 0f), end = Offset(offset, 0f)), shape)
}
