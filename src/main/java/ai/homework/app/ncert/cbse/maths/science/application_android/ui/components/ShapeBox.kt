/*
 * Draws a square of the given size, clipped to the given shape and filled with the given color,
 * with the caller's content at its top-left corner; the wrapping column centers that square if the
 * parent forces a larger area.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Composable
fun ShapeBox(
    shape: Shape,
    color: Color,
    size:Dp,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier.wrapContentSize(align = Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.size(size)
                .clip(shape)
                .background(color),
            contentAlignment = Alignment.TopStart
        ) {
            // Content is also clipped by the shape, so anything drawn past its outline is cut off.
            content()
        }
    }
}
