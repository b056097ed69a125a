/*
 * Draws one tappable explore card: an image on top, then a bold title and a subtitle. With no
 * photo URL the image is a bundled drawable; otherwise Coil loads it from the URL. The card and
 * its image both take half the screen width from the current configuration. The card's 6 dp
 * horizontal padding is counted inside that half.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

/**
 * Every text parameter defaults to empty, and an empty photoUrl selects the placeholder image.
 * onClick has no default and fires for a tap anywhere on the card.
 */
@Composable
fun ExploreItem(
    modifier: Modifier = Modifier,
    photoUrl: String = "",
    title: String = "",
    subTitle: String = "",
    onClick:() -> Unit
) {
    val configuration = LocalConfiguration.current
    // screenWidthDp is a whole number of dp, so a 360 dp wide screen gives each card 180 dp.
    val screenWidth = configuration.screenWidthDp.dp
    // clickable is applied before width and padding, so the padded margin around the card also
    // takes taps.
    Card(
        modifier = modifier.clickable(onClick=onClick).width(screenWidth/2).padding(horizontal = 6.dp, vertical = 12.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White,
        elevation = 1.dp
    ) {
        Column {
                // Only an exactly empty string picks the placeholder; a blank or whitespace URL
                // still goes to Coil.
                if(photoUrl.isEmpty()){
                    Image(
                        painter = painterResource(id = R.drawable.all_books),
                        contentDescription = null,
                        modifier = Modifier.width(screenWidth / 2).heightIn(min = 100.dp),
                        contentScale = ContentScale.FillWidth,
                    )
                }else{
                    // The context is read only in this branch, since only the image request
                    // builder needs it.
                    val context = LocalContext.current
                    Image(
                        painter = rememberImagePainter(
                            ImageRequest.Builder(context)
                                .data(photoUrl)
                                .build()
                        ),
                        contentDescription = null,
                        modifier = Modifier.width(screenWidth / 2).heightIn(min = 100.dp),
                        contentScale = ContentScale.FillWidth,
                    )
                }

            Column(
                modifier = Modifier.padding(16.dp).fillMaxWidth()
            ) {
                // The title is cut to one line with an ellipsis.
                Text(
                    text = title,
                    color = darkGrey,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(6.dp))
                // The subtitle has no line limit, so long text makes this card taller than its
                // neighbours.
                Text(
                    text = subTitle,
                    color = darkGrey,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 14.sp
                )
            }
        }
    }
}
