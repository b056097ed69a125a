/*
 * Draws a short bold single-line label inside a filled shape (a circle by default) that is forced
 * into a square. A custom layout step measures the content, uses its larger side as both width and
 * height, and centres the content vertically. The text's width is clamped by the size parameters,
 * so longer strings are cut off with an ellipsis.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.Eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.LightPeach
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The shape is used only for the background; the text itself is not clipped to it.
 */
@Composable
fun SquareTextView(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Eggplant,
    textColor: Color = Color.White,
    defaultMinSize: Dp = 20.dp,
    maxTextViewWidth: Dp = 30.dp,
    textSize: TextUnit = 14.sp,
    lineHeight: TextUnit = 14.sp,
    shape: Shape = CircleShape,
    textPadding: Dp = 2.dp,
) {
    // The background comes before the layout modifier, so it is drawn at the square size that
    // modifier reports, which keeps the default circle round rather than oval.
    Box(
        modifier = modifier
            .background(backgroundColor, shape)
            // Square sized to the larger side, content centered vertically
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Example: content measuring 24 by 20 px gives a side of 24, so the y offset is
                // (24 - 20) / 2 = 2; with an odd difference, integer division drops the extra
                // pixel.
                val width = maxOf(placeable.width, placeable.height)
                layout(width, width) {
                    placeable.placeRelative(0, (width - placeable.height) / 2)
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // With the default 2dp padding outside the 20dp to 30dp width clamp, the label box is 24dp
        // to 34dp wide.
        Text(
            text = text,
            color = textColor,
            fontSize = textSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = lineHeight,
            modifier = Modifier
                .padding(textPadding)
                .defaultMinSize(
                    minWidth = defaultMinSize
                )
                .widthIn(min = defaultMinSize, max = maxTextViewWidth),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Preview(device = Devices.PIXEL_4A, showBackground = true)
@Composable
private fun Preview() {
    Surface(color = LightPeach) {
        // A two-digit label, the kind of short count the size limits fit.
        SquareTextView(text = "22")
    }
}
