/*
 * Renders one submission summary as a tappable Material card in Jetpack Compose: a header row with
 * an avatar, the name and a status line, then a sentence with the learning minutes, a progress bar
 * fed with correct and total counts, and a row of trophies and marks. Data moves one way, from the
 * parameters into the layout, and the only thing sent back is the onClickDetails callback when the
 * card is tapped. The avatar is loaded from a URL string through a Coil ImageLoader whose decoder
 * depends on the device's Android version. When that string is blank, a letter placeholder is
 * drawn instead.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.interactive.ProgressBar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.interactive.TrophyDisplay
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.gray
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach

import android.os.Build

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.ImageLoader
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

import java.util.Locale

/**
 * Stateless composable: every shown value comes from its arguments. The caller's modifier is
 * applied to the card and again to the header row, the spacer, the duration text and the trophy
 * row. With the preview's horizontal 16.dp padding, those children are therefore indented inside
 * the card, while the progress bar, which gets no modifier, is not. The trophies and count strings
 * are shown as given and are not checked against countTotal and countCorrect, so the caller keeps
 * them in step.
 */
@Composable
fun InteractiveSubmissionCard(
    duration: Int,
    name: String,
    image: String,
    modifier: Modifier = Modifier,
    cardElevation: Dp = 8.dp,
    onClickDetails: () -> Unit = {},
    trophies: String,
    count: String,
    countTotal: Int,
    countCorrect: Int,
    deadlinePassed: Boolean = false,
    formattedDate: String =""
) {

    // Context used for image loading
    val context = LocalContext.current

    // ImageLoader with configured decoders
    val loader = ImageLoader(context).newBuilder()
        .componentRegistry {
            // Configure the appropriate decoder based on the Android version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and up, Coil decodes animated images through the platform
                // ImageDecoder.
                add(ImageDecoderDecoder(context))
            } else {
                // Older devices fall back to Coil's own GIF decoder, so an animated avatar can
                // still play there.
                add(GifDecoder())
            }
        }.build()

    // The whole card is the click target, so a tap anywhere on it calls onClickDetails.
    Card(
        modifier = modifier.fillMaxWidth().clickable { onClickDetails() },
        elevation = cardElevation,
        shape = RoundedCornerShape(CornerSize(8.dp))
    ) {

        Column(
            modifier = Modifier.padding(vertical = 16.dp)
        ) {

            Row(
                modifier = modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                // Weight 1f lets this group take all the width the arrow does not need.
                // SpaceBetween then keeps the arrow at the right edge, and a long name ellipsizes
                // instead of pushing the arrow out.
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    // A whitespace-only string also counts as blank, so it too gets the letter
                    // placeholder instead of a load attempt.
                    if (image.isNotBlank()) {
                        Image(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(50.dp)
                                .clip(CircleShape),
                            painter = rememberImagePainter(
                                data = image,
                                imageLoader = loader
                            ),
                            contentDescription = "Back button",
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        Column(modifier = Modifier.padding(end = 8.dp)) {
                            Box(
                                modifier = Modifier
                                    .size(50.dp)
                                    .clip(CircleShape)
                                    .background(lightPeach),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // first() needs a non-empty name; for a name starting with "a",
                                // the circle shows "A", uppercased with the device's default
                                // locale.
                                Text(
                                    modifier = Modifier.align(Alignment.Center),
                                    text = name.first().toString().uppercase(Locale.getDefault()),
                                    fontSize = 18.sp,
                                    color = eggplant,
                                    overflow = TextOverflow.Ellipsis,
                                    fontWeight = FontWeight.ExtraBold,
                                    maxLines = 1
                                )
                            }
                        }
                    }

                    Column {
                        // Name
                        Text(
                            text = name,
                            color = darkGrey,
                            lineHeight = 19.2.sp,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )

                        // This spacer is built from the caller's modifier, so any padding passed
                        // in is added around the 4.dp gap as well.
                        Spacer(
                            modifier = modifier.height(
                                4.dp
                            )
                        )

                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {


                            // If deadlinePassed is true and no formattedDate is given, the default
                            // empty string leaves the text as "Closed at ".
                            if (deadlinePassed) {
                                Text(
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                    text = "Closed at $formattedDate",
                                    color = gray,
                                    lineHeight = 21.sp,
                                    fontSize = 14.sp,
                                    overflow = TextOverflow.Ellipsis
                                )
                            } else {
                                // The green icon and the "Live updates" text appear together, and
                                // only while the deadline has not passed.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_live_green),
                                    contentDescription = "Back button"
                                )
                                Text(
                                    modifier = Modifier
                                        .padding(4.dp)
                                        .align(Alignment.CenterVertically),
                                    text = "Live updates",
                                    color = gray,
                                    lineHeight = 21.sp,
                                    fontSize = 14.sp,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                }

                // A fixed 20.dp arrow at the row's end, placed outside the weighted group so it
                // keeps its size.
                Image(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(id = R.drawable.ic_forward),
                    contentDescription = "Back button",
                )
            }

            // Duration text
            Text(
                modifier = modifier.padding(top = 16.dp),
                text = "With $duration mins of learning efforts, got",
                color = gray,
                lineHeight = 21.sp,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis
            )

            // Receives the raw counts; in the preview, 7 correct out of 8 total are passed.
            ProgressBar(
                maxValue = countTotal,
                value = countCorrect
            )

            // Marks display
            TrophyDisplay(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(
                        top = 6.dp,
                        bottom = 16.dp
                    ),
                trophies = trophies,
                marks = count,
                showTrophy = true
            )

        }

    }
}

/**
 * Shows the card with a blank image, so the letter placeholder is drawn, and with the default
 * deadlinePassed of false, so the live status row appears.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSubmissionSetCard() {
    InteractiveSubmissionCard(
        duration = 20,
        name = "Rahul Sharma",
        image = "",
        modifier = Modifier.padding(horizontal = 16.dp),
        onClickDetails = {},
        trophies = "2/4",
        count = "7/8",
        countTotal = 8,
        countCorrect = 7
    )
}
