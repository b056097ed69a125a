/*
 * Shows a centered empty-state block: an optional image, a centered heading and subheading, and a
 * gap below them. The composable keeps no state. Callers pass the texts, an optional painter and
 * the bottom gap. A private preview renders it inside the app theme.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeadingSubHeadingTextView
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NoDataFoundErrorState(
    modifier: Modifier = Modifier,
    headingText: String,
    subHeadingText: String,
    painter: Painter? = null,
    bottomPadding: Dp = 32.dp
) {
    // The column fills the width and is at least 300dp tall. It centers its children both ways, so
    // short content sits in the middle of that area. The caller's modifier comes before these
    // settings in the chain.
    Column (
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .heightIn(min = 300.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // With a null painter no image is laid out, so the text is centered on its own instead of
        // leaving a 170dp gap.
        painter?.let {
            // FillBounds stretches the image to 170x170 without keeping its aspect ratio. The null
            // description leaves it out of accessibility services.
            Image(
                painter = it,
                contentDescription = null,
                modifier = Modifier.size(170.dp),
                contentScale = ContentScale.FillBounds
            )
        }
        HeadingSubHeadingTextView(
            heading = headingText,
            subHeading = subHeadingText,
            headingFonSize = 20.sp,
            subheadingFonSize = 14.sp,
            headingLineHeight = 24.sp,
            subheadingLineHeight = 21.sp,
            spacerHeight = 16.dp,
            subheadingMaxLine = 3,
            headingTextAlign = TextAlign.Center,
            subheadingTextAlign = TextAlign.Center
        )
        // The spacer is part of the centered group. When the content is shorter than 300dp, the
        // default 32dp moves the image and text up by 16dp.
        Spacer(modifier = Modifier.height(bottomPadding))
    }
}

@Preview(showBackground = true, backgroundColor = 0xffffff)
@Composable
private fun Preview() {
    AppandroidTheme {
        // With empty strings, the preview shows only the spacing and the minimum height.
        NoDataFoundErrorState(
            headingText = "",
            subHeadingText = "",
            modifier = Modifier
        )
    }
}
