/*
 * Draws a heading and an optional subheading stacked in a full-width column, each styled by its
 * own parameters with defaults of bold 14sp over regular 12sp, one line each, in DarkGrey. The gap
 * and the subheading appear only when the subheading text is not empty. A private preview shows
 * the component centred on a white background.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.DarkGrey
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Every style parameter has a default, so callers usually pass only the two strings. The maxLines
 * values cap each text's line count, and text past the cap ends in an ellipsis.
 */
@Composable
fun HeadingSubHeadingTextView(
    heading: String,
    subHeading: String,
    modifier: Modifier = Modifier,
    headingFontWeight: FontWeight = FontWeight.W700,
    subheadingFontWeight: FontWeight = FontWeight.W400,
    headingFonSize: TextUnit = 14.sp,
    subheadingFonSize: TextUnit = 12.sp,
    headingLineHeight: TextUnit = 16.sp,
    subheadingLineHeight: TextUnit = 14.sp,
    headingFontColor: Color = DarkGrey,
    subheadingFontColor: Color = DarkGrey,
    spacerHeight : Dp = 4.dp,
    headingMaxLine: Int = 1,
    subheadingMaxLine: Int = 1,
    headingTextAlign: TextAlign = TextAlign.Start,
    subheadingTextAlign: TextAlign = TextAlign.Start,
) {
    // Both texts fill the column width, so the alignment parameters place text across that full
    // width.
    Column(
        modifier = modifier.fillMaxWidth()
    ) {

        // With the defaults, a heading longer than one line is cut to one W700 14sp line ending in
        // an ellipsis.
        Text(
            text = heading,
            modifier = Modifier
                .fillMaxWidth(),
            color = headingFontColor,
            fontSize = headingFonSize,
            fontWeight = headingFontWeight,
            textAlign = headingTextAlign,
            lineHeight = headingLineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = headingMaxLine
        )

        // An empty subHeading skips both the Spacer and the second Text, so a heading-only use
        // leaves no trailing spacerHeight gap below the heading.
        if (subHeading != "") {
            Spacer(modifier = Modifier.height(spacerHeight))

            Text(
                text = subHeading,
                modifier = Modifier
                    .fillMaxWidth(),
                color = subheadingFontColor,
                fontSize = subheadingFonSize,
                fontWeight = subheadingFontWeight,
                textAlign = subheadingTextAlign,
                lineHeight = subheadingLineHeight,
                overflow = TextOverflow.Ellipsis,
                maxLines = subheadingMaxLine
            )
        }

    }
}

@Composable
@Preview
private fun Preview() {
    // The white background makes the DarkGrey text visible in the preview pane.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        HeadingSubHeadingTextView(
            heading = "Heading is here",
            subHeading = "Sub heading is here..",
            modifier = Modifier.fillMaxWidth()
        )
    }
}
