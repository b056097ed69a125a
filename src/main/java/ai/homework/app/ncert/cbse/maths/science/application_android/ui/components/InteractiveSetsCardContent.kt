/*
 * Renders a flat card for an interactive set. On the left are a title, a description and a lower
 * block; on the right are an optional difficulty indicator above a picture. The submission and
 * isRapid flags decide whether the lower block is a hint line, the duration and plays stats, or
 * nothing. The picture is loaded from the image string through a Coil ImageLoader set up with an
 * animated-image decoder, or comes from a bundled drawable when that string is blank.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ai.homework.app.ncert.cbse.maths.science.R
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

/**
 * Each text parameter shows only in some cases. Duration and plays appear only when submission is
 * false. description2 appears only when submission is true and isRapid is false. difficulty
 * reaches Indicator only when showDifficultyTag is set. For example, submission = true with
 * isRapid = true shows just the title and description on the left.
 */
@Composable
fun InteractiveSetsCardContent(
    title: String,
    description: String,
    duration: String,
    plays: String,
    image: String,
    difficulty: String,
    modifier: Modifier = Modifier,
    showDifficultyTag: Boolean = false,
    submission: Boolean = false,
    description2: String = "",
    isRapid: Boolean = false
) {
    // The context is read here, inside composition, because the ImageLoader and
    // ImageDecoderDecoder built in the right column both need it.
    val context = LocalContext.current
    // Zero elevation and a rectangle shape make the card draw without a shadow or rounded corners.
    Card(modifier = modifier.fillMaxWidth(), shape = RectangleShape, elevation = 0.dp) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The left column takes 60% of the row's available width, and the image column
                // gets what remains. Its end padding is zero, so text can run right up to the
                // image column.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(fraction = 0.6f)
                        .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The 16dp bottom padding keeps the text block apart from the stats block
                    // beneath it. SpaceBetween on the parent column places the two blocks at its
                    // top and bottom.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title stops at two lines, and longer text ends in an ellipsis, as
                        // the long preview title shows.
                        Text(
                            text = title,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 19.2.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // No maxLines is set here, so the description wraps onto as many lines as
                        // its text needs.
                        Text(
                            text = description,
                            fontSize = 14.sp,
                            lineHeight = 21.sp,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // The hint row appears only for submitted sets that are not rapid. A
                        // submitted rapid set shows neither the hint nor the stats.
                        if (submission && !isRapid) {
                            Column(
                                modifier = Modifier.padding(top = 24.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // Size is applied before padding, so the 4dp top padding falls
                                    // inside the 16dp box. This shrinks the drawn bulb and nudges
                                    // it down toward the 21sp text line beside it.
                                    Image(
                                        painter = painterResource(id = R.drawable.bulb_yellow),
                                        contentDescription = "Back button",
                                        modifier = Modifier
                                            .size(16.dp)
                                            .padding(top = 4.dp)
                                    )
                                    Text(
                                        text = description2,
                                        fontSize = 14.sp,
                                        lineHeight = 21.sp,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                }
                            }
                        }
                    }
                    // This block is the exact opposite of the submission case above. Unsubmitted
                    // sets always show duration and plays, whatever isRapid is.
                    if (!submission) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon and its text share the tint_dark_grey colour and a
                                // 12sp/12dp scale, so each stat row reads as one unit.
                                Icon(
                                    painter = painterResource(R.drawable.ic_clock_reports),
                                    contentDescription = "",
                                    modifier = Modifier.size(12.dp),
                                    tint = colorResource(id = R.color.tint_dark_grey)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    text = duration,
                                    color = colorResource(id = R.color.tint_dark_grey),
                                    fontSize = 12.sp,
                                    lineHeight = 12.sp
                                )
                            }
                            // The 6dp gap sits only between the duration row and the plays row.
                            Spacer(modifier = Modifier.height(6.dp))
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_baseline_play_circle_outline_24),
                                    contentDescription = "",
                                    modifier = Modifier.size(12.dp),
                                    tint = colorResource(id = R.color.tint_dark_grey)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    text = plays,
                                    color = colorResource(id = R.color.tint_dark_grey),
                                    fontSize = 12.sp,
                                    lineHeight = 12.sp
                                )
                            }
                        }
                    }
                }
                // End alignment keeps the indicator and the image flush with the card's right
                // edge.
                Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Top) {
                    if (showDifficultyTag) {
                        Row(
                            modifier = Modifier.padding(top = 16.dp, end = 16.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The indicator gets 16dp of top and end padding, while the image
                            // below has none.
                            Indicator(difficulty)
                        }
                    }
                    // A default loader for this context is turned into a builder. Its component
                    // registry is then replaced with one holding only the decoder chosen below.
                    val newImageLoader = ImageLoader(context).newBuilder()
                    val newComponentRegistryBuilder = ComponentRegistry.Builder()
                    // Animated images: platform ImageDecoder on API 28+, GifDecoder below
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        newComponentRegistryBuilder.add(ImageDecoderDecoder(context))
                    else
                        newComponentRegistryBuilder.add(GifDecoder())
                    // The finished loader is passed to rememberImagePainter, so remote images,
                    // animated ones included, go through this registry.
                    val imageLoader = newImageLoader
                        .componentRegistry(newComponentRegistryBuilder.build())
                        .build()
                    // isBlank treats both an empty string and a whitespace-only string as no
                    // image. For example, the preview passes image = "" and so gets the
                    // interactivesetimage drawable. Any other string is handed to Coil as the data
                    // to load.
                    val painter: Painter =
                        if (image.isBlank())
                            painterResource(R.drawable.interactivesetimage)
                        else
                            rememberImagePainter(
                                data = image,
                                imageLoader = imageLoader
                            )

                    // An aspect ratio of 0.77 makes the image box taller than it is wide: a
                    // 100dp-wide box is about 130dp tall. ContentScale.Fit scales the whole
                    // picture into that box without cropping.
                    Image(
                        painter = painter, contentDescription = "",
                        modifier = Modifier.aspectRatio(0.77f), contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}

/**
 * The preview sets submission to true and leaves isRapid false, so it shows the bulb hint row with
 * description2 and hides the duration and plays. It also uses the fallback drawable, shows the
 * difficulty tag, and gives a title long enough to reach the two-line ellipsis.
 */
@Preview
@Composable
private fun PreviewInteractiveSetCardContent() {
    InteractiveSetsCardContent(
        title = "Prokaryotic and eukaryotic cells eukaryotic eukaryotic eukaryotic",
        description = "Played 3 times for 10 mins",
        duration = "4 min",
        plays = "1,345 plays",
        image = "",
        difficulty = "Easy",
        showDifficultyTag = true,
        submission = true,
        description2 = "Read concept explanation 3 times \uD83D\uDC4F \uD83D\uDC4F"
    )
}
