/*
 * Renders a tappable card that sums up one worksheet submission. Its header holds an avatar, a
 * name line, a subtitle line and a forward arrow, and below it come a body line and a footer with
 * two texts pushed to opposite ends. The avatar is fetched from the image string through a Coil
 * loader whose animated-image decoder is picked by API level. When that string is blank, a peach
 * circle showing the name's first letter takes its place. Every value comes in as a parameter, the
 * card keeps no state of its own, and a tap anywhere on it calls onClickDetails.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.DarkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.Eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.Gray
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.LightPeach

import android.os.Build

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import coil.request.ImageRequest

import java.util.Locale

@Composable
fun WorksheetSubmissionCard(
    modifier: Modifier = Modifier,
    image: String,
    name: String,
    designation: String,
    body: String,
    leftText: String,
    rightText: String,
    onClickDetails: () -> Unit = {},
    cardElevation: Dp = 8.dp
) {
    val context = LocalContext.current
    // Builds a Coil loader with one extra decoder so animated images can be drawn:
    // ImageDecoderDecoder on Android P (API 28) and above, GifDecoder below that. This loader is
    // handed to rememberImagePainter in the avatar branch and is used only when image is not
    // blank.
    val imageLoader = ImageLoader(context).newBuilder()
        .componentRegistry {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }
        .build()
    // The caller's modifier comes before clickable, so padding passed in, like the preview's 16dp
    // horizontal, sits outside the card and outside the tap area.
    Card(
        modifier = modifier
            .clickable {
                onClickDetails()
            }
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = cardElevation
    ) {
        // Only vertical padding is applied here, so the header, body and footer rows span the
        // card's full inner width with no side inset.
        Column(modifier = Modifier.padding(vertical = 16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Padding comes before size, so the avatar takes 58dp of width (50dp image
                    // plus 8dp gap), and the clip applies only to the 50dp image. The placeholder
                    // branch rebuilds the same 58dp footprint, so the name column starts at the
                    // same x in both cases.
                    val avatarModifier =
                        Modifier
                            .padding(end = 8.dp)
                            .size(50.dp)
                            .clip(CircleShape)
                    // isNotBlank sends a whitespace-only string to the initial placeholder as
                    // well, not only an empty one.
                    if (image.isNotBlank()){
                        Image(
                            painter = rememberImagePainter(
                                ImageRequest.Builder(LocalContext.current)
                                    .data(data = image)
                                    .build(),
                                imageLoader
                            ),
                            contentDescription = "Avatar",
                            modifier = avatarModifier,
                            contentScale = ContentScale.Crop
                        )
                    }else{
                        Column(
                            modifier = Modifier
                                .padding(end = 8.dp)
                        ) {
                            // The box's TopStart alignment is overridden by the Text's own
                            // align(Center), so the initial sits in the middle of the circle.
                            Box(
                                modifier = Modifier
                                    .size(50.dp)
                                    .clip(CircleShape)
                                    .background(LightPeach), // Placeholder background,
                                contentAlignment = Alignment.TopStart
                            ) {
                                // Initial of the name, shown only when there is one
                                if (name.isNotEmpty()) {
                                    // Only the first character is used, uppercased with the
                                    // device's default locale; for example "test student" shows
                                    // "T".
                                    Text(
                                        text = name.first().toString().uppercase(Locale.getDefault()),
                                        modifier = Modifier.align(Alignment.Center),
                                        color = Eggplant,
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.ExtraBold,
                                        overflow = TextOverflow.Ellipsis, // Handle text overflow
                                        maxLines = 1,
                                    )
                                }

                            }
                        }
                    }

                    Column {
                        // The name wraps to at most two lines and anything longer ends in an
                        // ellipsis.
                        Text(
                            text = name,
                            color = DarkGrey,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 19.2.sp,
                            overflow = TextOverflow.Ellipsis, // Handle text overflow
                            maxLines = 2,
                        )
                        // This 4dp spacer plus the designation's 4dp top padding give an 8dp gap
                        // between the name and the designation.
                        Spacer(modifier = Modifier.height(4.dp))
                        // No maxLines is set here, so the designation wraps onto as many lines as
                        // it needs rather than being cut to one.
                        Text(
                            text = designation,
                            modifier = Modifier.padding(vertical = 4.dp),
                            color = Gray,
                            fontSize = 14.sp,
                            lineHeight = 21.sp,
                            overflow = TextOverflow.Ellipsis, // Handle text overflow
                        )
                    }
                }

                // SpaceBetween in the header row pins this 20dp arrow, drawn from a local
                // drawable, to the right edge with 8dp padding on each side.
                Image(
                    painter = painterResource(id = R.drawable.ic_forward),
                    contentDescription = "Back button",
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(20.dp)
                )

            }
            // The body has no line limit either and sits 16dp below the header row.
            Text(
                text = body,
                modifier = Modifier.padding(top = 16.dp),
                color = Gray,
                fontSize = 14.sp,
                lineHeight = 21.sp,
                overflow = TextOverflow.Ellipsis, // Handle text overflow
            )

            // This 24dp spacer plus the footer texts' 16dp top padding leave 40dp between the body
            // and the footer.
            Spacer(modifier = Modifier.height(24.dp))

            // SpaceBetween puts leftText at the left edge and rightText at the right edge; with
            // short strings the gap between them absorbs the remaining width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = leftText,
                    modifier = Modifier.padding(top = 16.dp),
                    color = DarkGrey,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600,
                    lineHeight = 21.sp,
                    overflow = TextOverflow.Ellipsis, // Handle text overflow
                )
                Text(
                    text = rightText,
                    modifier = Modifier.padding(top = 16.dp),
                    color = DarkGrey,
                    fontSize = 12.sp,
                    lineHeight = 21.sp,
                    fontWeight = FontWeight.W600,
                    overflow = TextOverflow.Ellipsis, // Handle text overflow
                )
            }

            // This spacer together with the column's 16dp bottom padding leaves 40dp of space
            // below the footer inside the card.
            Spacer(modifier = Modifier.height(24.dp))


        }

    }
}



/**
 * Passes an empty image so the preview shows the placeholder branch: a peach circle with "T"
 * beside the two header lines.
 */
@Preview
@Composable
private fun PreviewSubmissionSetCard() {
    WorksheetSubmissionCard(
        modifier = Modifier.padding(horizontal = 16.dp),
        image = "",
        name = "Test Student",
        designation = "Submitted at 5:59 PM, 12th June",
        body = "With 20 mins of learning efforts",
        leftText = "Attempted 9/12 ",
        rightText = "7/8 MCQs Correct",
        onClickDetails = {}
    )
}
