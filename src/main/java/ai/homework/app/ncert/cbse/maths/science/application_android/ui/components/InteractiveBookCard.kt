/*
 * Renders a tappable book card with title, subtitle, rating and play count in the left 60% and a
 * cover image in the right 40%. The image reports its laid-out pixel size into remembered state.
 * That state is converted to dp and becomes the minimum height of the text column, so the text
 * area grows to match the cover. A preview composes one sample card.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize

/**
 * Layout takes two passes. On first composition the size is zero. Once the image is placed, its
 * callback writes the real size, which triggers a recomposition with the true height.
 */
@Composable
fun InteractiveBookCard(title:String,
                        subtitle:String,
                        rating:String,
                        plays: String,
                        image: Painter,
                        onCardClicked: () -> Unit,
                        modifier: Modifier = Modifier,
                        cardElevation:Dp=8.dp
){
    // Held in pixels and written only by the image's onGloballyPositioned callback. It is
    // remembered so the measured value survives recompositions.
    var size by remember {
        mutableStateOf(Size.Zero)
    }

    // Height of the cover image in dp, used as the minimum height of the text column
    val calculateHeight = with(LocalDensity.current){
        // Converts using the current screen density. For example, 408 px at density 2 gives 204
        // dp.
        size.height.toDp() }

    Card(elevation = cardElevation,
        shape = RoundedCornerShape(8.dp),
        modifier = modifier
            .fillMaxWidth()

    ) {
        // The click handler sits on the Box that holds both the text column and the image, so a
        // tap anywhere on the card calls onCardClicked.
        Box(modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onCardClicked()
            }
            .wrapContentHeight()) {
            // Padding comes before heightIn, so the minimum applies inside the 20 dp top and 20 dp
            // bottom padding. Subtracting 40 dp makes the padded column's outer height match the
            // image. For a 204 dp cover, the content is at least 164 dp. SpaceBetween then pins
            // the title block to the top and the rating block to the bottom.
            Column(modifier = Modifier
                .fillMaxWidth(0.6f)
                .padding(16.dp, 20.dp, 5.dp, 20.dp)
                .heightIn(calculateHeight - 40.dp),
                verticalArrangement = Arrangement.SpaceBetween){
                Column(modifier=Modifier.fillMaxWidth()) {
                    // Because softWrap is false, lines break only at explicit newlines. A long
                    // title is therefore cut with an ellipsis rather than wrapping onto a second
                    // line.
                    Text(text = title,
                        color = colorResource(id = R.color.eggplant),
                        overflow = TextOverflow.Ellipsis,
                        fontSize = 16.sp,
                        softWrap = false,
                        maxLines = 2,
                        fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(text = subtitle,
                        color = colorResource(id = R.color.eggplant),
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 4)
                }

                Spacer(modifier = Modifier.height(4.dp))
                Column() {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = rating,
                            color = colorResource(id = R.color.tint_grey),
                            fontSize = 12.sp)
                        Spacer(modifier = Modifier.width(5.dp))

                        // The star is drawn only when a rating string is present. The 5 dp spacer
                        // before it is kept either way.
                        if(rating.length > 0) {
                            Icon(painter = painterResource(id = R.drawable.ic_star_dark),
                                contentDescription = "",
                                modifier = Modifier.size(10.dp),
                                tint = Color.Unspecified
                            )
                        }
                    }
                    Text(text = plays,
                        color = colorResource(id = R.color.tint_grey),
                        fontSize = 12.sp,
                        modifier = Modifier.padding(top = 8.dp))
                }


            }
            // The image is aligned to the top end of the Box and overlays the right 40% beside the
            // 60% column. The aspect ratio sets height as width divided by 0.68, so 136 dp wide
            // gives 200 dp tall. Its size feeds back into the size state.
            Image(painter = image,
                contentDescription = "",
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .fillMaxWidth(0.4f)
                    .aspectRatio(0.68f)
                    .onGloballyPositioned { size = it.size.toSize() })
        }
    }
}

/**
 * The long sample title exercises the ellipsis on the title text.
 */
@Preview(showBackground = true)
@Composable
private fun PrevCompose(){
    InteractiveBookCard(
        title = "Clear Concepts Question Bank With notes & quiz With notes & quiz",
        subtitle = "With notes & quiz",
        rating = "4.7",
        plays = "13424",
        image = painterResource(id = R.drawable.quiz_bg),
        onCardClicked = {}
    )
}
