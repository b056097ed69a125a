package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.Eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.LightPeach
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content of a bottom sheet: an optional header, a title, a subtitle and a row with a
 * positive and a negative action button.
 *
 * @param header BottomSheet Header Composable
 * @param title BottomSheet title
 * @param subtitle BottomSheet subtitle. Optional
 * @param minSheetHeight Minimum Height of the bottom sheet
 * @param maxSheetHeight Maximum Height of the bottom sheet
 * @param marginAboveTitle Margin above the title
 * @param marginAboveActions Margin above the actions(Negative and Positive button)
 * @param positiveButtonText Positive Action Button Text
 * @param negativeButtonText Negative Action Button Text
 * @param onPositiveButtonClicked Positive button on click callback
 * @param onNegativeButtonClicked Negative button on click callback
 * @param modifier Modifier applied to the sheet container
 * @param sheetBackgroundColor BottomSheet UI background color
 */

@Composable
fun BottomSheetLayout(
    title: String,
    onPositiveButtonClicked: () -> Unit,
    onNegativeButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    minSheetHeight: Dp = 150.dp,
    maxSheetHeight: Dp = 350.dp,
    marginAboveTitle: Dp = 30.dp,
    marginAboveActions: Dp = 40.dp,
    negativeButtonText: String = "Cancel",
    positiveButtonText: String = "Next",
    sheetBackgroundColor: Color = Color.White,
    header: @Composable ColumnScope.() -> Unit = {}
) {

    // The caller's modifier comes first, so its own size constraints apply before these. The
    // height is then held between minSheetHeight and maxSheetHeight, 150 to 350 dp by default,
    // whatever the content needs.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = minSheetHeight, max = maxSheetHeight)
            .background(sheetBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer comes before header(), so marginAboveTitle also sits above the header, not
        // only between header and title.
        Spacer(modifier = Modifier.height(height = marginAboveTitle))

        header()

        // Title and subtitle are each capped at 3 lines and cut off with an ellipsis, so long text
        // cannot push the buttons past the height limit unchecked.
        Text(
            text = title,
            color = Color.DarkGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )

        Spacer(modifier = Modifier.height(height = 10.dp))

        // The subtitle is laid out even at its default value. Its line height equals its 12 sp
        // font size, which is tighter than the title's 18 sp line on 16 sp text.
        Text(
            text = subtitle,
            color = Color.DarkGray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )

        Spacer(modifier = Modifier.height(height = marginAboveActions))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The positive action gets the outlined Eggplant style and the negative one the filled
            // default Button. Both use weight 1f, so they split the row width equally after the 8
            // dp padding and the 12 dp gap.
            OutlinedButton(
                onClick = { onPositiveButtonClicked() },
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = Eggplant
                )
            ) {
                Text(text = positiveButtonText, fontWeight = FontWeight.Bold)
            }
            Spacer(modifier = Modifier.width(12.dp))
            Button(
                onClick = { onNegativeButtonClicked() },
                modifier = Modifier.weight(1f)
            ) {
                Text(text = negativeButtonText, fontWeight = FontWeight.Bold)
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun Preview() {
    Surface(
        color = LightPeach,
    ) {
    }
}
