/*
 * Renders one review card: a row of five star icons showing an integer rating, the review text,
 * and a row with a circular avatar beside the reviewer's name and designation. The composable
 * holds no state and draws everything from its parameters. The avatar comes from a bundled
 * drawable or is loaded from a URL through Coil, and a preview renders a sample card.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import ai.homework.app.ncert.cbse.maths.science.R

@Composable
fun InteractiveUserRatingAndReview(
    rating: Int,
    review: String,
    userName: String,
    designation: String,
    avatarUrl: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so width filling and padding are added after whatever the
    // caller sets. The padding has no bottom edge, so spacing below the card is up to the caller.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                top = 32.dp,
                end = 32.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            content = {
                (1..5).forEach {
                    // Each of the five positions is filled when it is at or below the rating. A
                    // rating of 4 gives four yellow stars and one empty star. Any rating of 5 or
                    // more fills all five, and 0 or less leaves all empty. Color.Unspecified keeps
                    // each drawable's own colors instead of tinting them.
                    if (it <= rating) Icon(
                        painterResource(R.drawable.ic_yellow_rating_star),
                        "",
                        tint = Color.Unspecified,
                        modifier = Modifier.size(10.dp)
                    ) else Icon(
                        painterResource(R.drawable.empty_star_png),
                        "",
                        tint = Color.Unspecified,
                        modifier = Modifier.size(10.dp)
                    )
                }
            }
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = review, fontSize = 14.sp, lineHeight = 21.sp)
        Spacer(modifier = Modifier.height(10.dp))
        // An empty avatarUrl takes the bundled drawable, and any other string, even an invalid
        // one, is sent to Coil with the current image loader.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start, content = {
            // Fall back to a bundled icon when no avatar URL is given
            val painter = if (avatarUrl.isEmpty()) painterResource(R.drawable.bulb_icon) else
                rememberImagePainter(
                    ImageRequest.Builder(LocalContext.current).data(avatarUrl)
                        .build(), LocalImageLoader.current
                )
            Icon(painter, "", tint = Color.Unspecified, modifier = Modifier.clip(CircleShape).size(32.dp))
            Spacer(modifier = Modifier.width(6.dp))
            HeadingSubHeadingTextView(userName, designation)
        })
    }
}

@Preview
@Composable
private fun PreviewInteractiveUserRatingAndReview() {
    // The empty avatarUrl makes the preview use the bundled icon, so it never loads an image.
    InteractiveUserRatingAndReview(rating = 4,
        review = "This is one of the amazing quiz I have ever seen in my life. I have played same quiz 10 times and not I know in and out of the concept",
        userName = "Riya",
        designation = "Maths Teacher, Dps",
        avatarUrl = "")
}
