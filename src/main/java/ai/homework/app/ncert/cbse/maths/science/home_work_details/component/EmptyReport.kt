/*
 * Shows a message as one bold, centered line inside a full-width box that is at least a given
 * height, clipped to a shape and filled with a background color.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun EmptyReport(
    message: String,
    modifier: Modifier = Modifier,
    bgColor : Color = Color.White,
    shape : Shape = RectangleShape,
    minHeight : Dp = 100.dp,
) {
    // The caller's modifier comes first; clip comes before background so the color stays inside
    // the shape, and padding comes last so the color also fills the padding; with
    // propagateMinConstraints false the text keeps its own size and is centered.
    Box(modifier= modifier
        .fillMaxWidth()
        .heightIn(min = minHeight)
        .clip(shape)
        .background(bgColor)
        .padding(8.dp),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false) {
        // With maxLines set to 1, a long message is cut off instead of wrapping.
        Text(text = message,
            fontSize = 14.sp,
            fontWeight= FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 21.sp,
            maxLines = 1
        )
    }
}
