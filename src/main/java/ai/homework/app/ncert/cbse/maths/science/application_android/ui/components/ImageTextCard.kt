/*
 * A clickable Material card shows an image above a single-line heading and a subheading. The card
 * records its content column's measured size in remembered state and derives the image's width and
 * height from it. Because that size arrives only after layout, the first composition sizes the
 * image from zero, and the state write then triggers a recomposition with the real dimensions.
 * RoundedImage picks either a Coil painter for a URL or a bundled drawable, and draws it at the
 * requested size with rounded corners.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.size.OriginalSize
import coil.size.Scale
import ai.homework.app.ncert.cbse.maths.science.R

@ExperimentalMaterialApi
@Composable
fun ImageTextCard(onClick: () -> Unit,
             modifier: Modifier = Modifier,
             imageUrl: String,
             heading: String,
             subHeading: String,
             imageHorizontalPadding: Dp = 8.dp,
             imageVerticalPadding: Dp = 4.dp,
             aspectRatio: Float = 1.22f,
             headingTextFontWeight: FontWeight = FontWeight.SemiBold,
             subHeadingTextFontWeight: FontWeight = FontWeight.Light,
             headingTextFontSize: TextUnit = 12.sp,
             subHeadingTextFontSize: TextUnit = 12.sp,){
    // Measured size of the card content, used to scale the image
    var size by remember {
        mutableStateOf(Size.Zero)
    }
    // Converts the measured pixel width to Dp with the current screen density; for example, 1080
    // px at density 3 gives 360 dp.
    val calculateWidth: Dp = with(LocalDensity.current) {size.width.toDp()}
    // The aspect ratio is applied as height over width, so 360 dp at the default 1.22 gives 439.2
    // dp.
    val calculatedHeight: Dp = calculateWidth * aspectRatio
    Card (
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(6.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp){
        // onGloballyPositioned comes before padding in the chain, so the recorded size includes
        // the 16 dp inner padding on each side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onGloballyPositioned { coordinates ->
                    size = coordinates.size.toSize()
                }
                .padding(16.dp)
                .clip(RoundedCornerShape(8.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ){
            // The padding parameters only shrink the requested size and add no real space: 360 dp
            // wide becomes 344 dp, and 439.2 dp tall becomes 431.2 dp.
            RoundedImage(
                modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                imageUrl = imageUrl,
                height = calculatedHeight - (imageVerticalPadding * 2),
                width = calculateWidth - (imageHorizontalPadding * 2))
            Spacer(Modifier.height(16.dp))
            // The heading is held to one unwrapped line and truncated with an ellipsis, while the
            // subheading below has no line limit and may wrap.
            Text(text = heading,
                fontSize = headingTextFontSize,
                fontWeight = headingTextFontWeight,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1)
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = subHeading,
                fontSize = subHeadingTextFontSize,
                fontWeight = subHeadingTextFontWeight)
        }
    }
}

@Composable
fun RoundedImage(modifier: Modifier = Modifier,
         imageUrl: String,
         height: Dp,
         width: Dp){
    // Falls back to a bundled placeholder when no image URL is given
    val painter: Painter = if(imageUrl.isNotBlank()){
        // The Android context is needed here only to build the Coil image request.
        val context: Context = LocalContext.current
        // OriginalSize asks Coil to load the image at its full resolution rather than at the
        // displayed size, and Scale.FIT fits it within bounds without cropping.
        rememberImagePainter(
            request = ImageRequest.Builder(context)
                .data(imageUrl)
                .size(OriginalSize)
                .scale(Scale.FIT)
                .build()
        )
    } else {
        painterResource(R.drawable.my_question)
    }
    // A null content description means accessibility services skip this image.
    Image(painter = painter,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .size(width = width, height =  height)
            .clip(RoundedCornerShape(8.dp)))
}
