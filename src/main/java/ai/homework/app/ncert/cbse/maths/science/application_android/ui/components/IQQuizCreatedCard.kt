/*
 * Draws a quiz summary card with fixed proportions. A text column on the left holds the title and
 * duration at the top and the start and end times at the bottom. An image on the right fills the
 * card's height and gets its width from that height. All text arrives already formatted, so the
 * composable only lays it out.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun IQQuizCreatedCard(
    title: String,
    duration: String,
    startTime: String,
    endTime: String,
    image: Painter,
    modifier: Modifier = Modifier,
    cardElevation: Dp = 8.dp
) {
    // The card's height comes from its width: height = width / 1.714, so a 360dp-wide card is
    // about 210dp tall. The caller's modifier is applied before fillMaxWidth and aspectRatio.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.714f),
        shape = RoundedCornerShape(8.dp),
        elevation = cardElevation
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f, true) gives this column the width left over once the image is measured.
            // fillMaxHeight with SpaceBetween pins the first block to the top and the second to
            // the bottom, whatever the text lengths. There is no end padding, so text can reach
            // the image's edge.
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 20.dp,
                        bottom = 24.dp
                    )
                    .weight(1f, true)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // fillMaxWidth makes the title wrap at the column's width. After two lines it
                    // is cut off with an ellipsis, so long titles cannot push the time block out
                    // of the card.
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 21.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    Text(
                        text = duration,
                        fontSize = 14.sp,
                        lineHeight = 21.sp
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The line height equals the 12sp font size, so the two time lines sit
                    // tightly, with only the 4dp spacer between them.
                    Text(
                        text = startTime,
                        color = colorResource(id = R.color.tint_grey),
                        fontSize = 12.sp,
                        lineHeight = 12.sp
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    Text(
                        text = endTime,
                        color = colorResource(id = R.color.tint_grey),
                        fontSize = 12.sp,
                        lineHeight = 12.sp
                    )
                }

            }

            // The width comes from the full card height: width = height × 0.68, so a 210dp-tall
            // card gives about 143dp. ContentScale.Fit keeps the whole picture inside that box
            // without cropping.
            Image(
                painter = image,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(0.68f),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Renders the card with sample strings and a drawable only in the IDE preview.
 */
@Preview
@Composable
private fun PreviewCreatedQuizCard() {
    IQQuizCreatedCard(
        title = "Interactive Quiz on Polynomials, Linear ..",
        duration = "14 min",
        startTime = "5 PM, 18th Jun\'22",
        endTime = "8 PM, 19th Jun\'22",
        image = painterResource(id = R.drawable.phone_bg)
    )
}
