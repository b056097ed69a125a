/*
 * Renders a flat, full-width card describing a set. The top row shows the duration and, when
 * showHeader is true, two Indicator calls: one for the difficulty and one with the fixed
 * "Teacher's View" label. The bold title and then the description follow below that row.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The difficulty value is displayed only when showHeader is true. With the default false, it is
 * accepted but never drawn.
 */
@Composable
fun SetDescriptionCard(
    title:String,
    description:String,
    duration:String,
    difficulty:String,
    modifier: Modifier = Modifier,
    showHeader: Boolean = false
) {
    // The caller's modifier is applied to the Card. The inner Column uses its own fixed padding,
    // so callers cannot change that spacing.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 36.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = duration,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    lineHeight = 18.2.sp // 1.3 * 14sp
                )

                // Both spacers sit inside this check, so a hidden header leaves no trailing 24dp
                // gap after the duration.
                if (showHeader) {
                    Spacer(modifier = Modifier.width(12.dp))

                    Indicator(difficulty)

                    Spacer(modifier = Modifier.width(12.dp))

                    Indicator("Teacher's View")
                }
            }

            Spacer(modifier = Modifier.height(26.dp))

            // The line height equals the 20sp font size, so a title that wraps has no extra
            // leading between lines.
            Text(
                text = title,
                fontSize = 20.sp,
                fontWeight = FontWeight(800),
                lineHeight = 20.sp
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = description,
                fontSize = 14.sp,
                lineHeight = 21.sp // 1.5 * 14sp = 21sp
            )
        }
    }
}

@Preview(showBackground = true, widthDp = 672)
@Composable
private fun PreviewSetDescriptionCard() {
    // showHeader keeps its default of false here, so this preview never shows either indicator.
    SetDescriptionCard(
        title = "Polynomials, their roots & imaginary numbers",
        description = "A quiz set to clear concepts of students by \n" +
                "- A concept explainer \n" +
                "- And an understanding quiz",
        duration = "4 min",
        difficulty = "Easy"
    )
}
