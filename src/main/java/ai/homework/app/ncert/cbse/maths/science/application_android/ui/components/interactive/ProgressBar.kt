/*
 * Draws a thin horizontal progress bar: a full-width track in fullColor with a fill in color
 * layered over it. The fill's width is value divided by maxValue, and it is recomputed only when
 * either input changes.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.interactive

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightYellow
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.smokeGreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ProgressBar(
    verticalPadding: Dp = 10.dp,
    horizontalPadding: Dp = 16.dp,
    maxValue: Int,
    value: Int,
    fullColor: Color = lightYellow,
    color: Color = smokeGreen,
) {

    // Filled fraction of the bar; a zero maximum shows an empty bar
    val floatValue = remember(maxValue, value) { if (maxValue != 0) value.toFloat() / maxValue else 0f }

    // The padding surrounds the whole bar, so the track width is the available width minus twice
    // horizontalPadding.
    Column(
        modifier = Modifier
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clipping to CircleShape rounds the outer ends of both layers at once. The fill's inner
        // end stays square until it reaches the right edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(CircleShape)
        ) {
            // This track is drawn first and always spans the full width, so any unfilled part
            // shows fullColor.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
                    .background(fullColor)
            ) {}
            // Declared after the track, so it paints on top, anchored at the start edge by Box's
            // default alignment. For example, value 3 of maxValue 4 gives 0.75, covering three
            // quarters of the track.
            Box(
                modifier = Modifier
                    .fillMaxWidth(floatValue)
                    .height(5.dp)
                    .background(color)
            ) {}
        }
    }
}
