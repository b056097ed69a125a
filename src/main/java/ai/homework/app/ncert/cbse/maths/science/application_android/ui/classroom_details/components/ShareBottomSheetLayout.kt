/*
 * Builds a share panel in Jetpack Compose: a centred heading and subheading above a row of two
 * round icon buttons, one for sharing via WhatsApp and one via a link. ShareBottomSheetLayout
 * holds no state of its own. It passes the caller's two callbacks down to the private
 * ImageWithText buttons, which call them when tapped. The preview draws the panel with empty
 * callbacks.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeadingSubHeadingTextView
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caller's modifier is applied to the inner Column, not to the white Surface, so any size or
 * padding the caller passes lands inside the white background. The default subheading holds its
 * own line break, and the subheading is capped at three lines.
 */
@Composable
fun ShareBottomSheetLayout(
    onWhatsappShare: () -> Unit,
    onLinkShare: () -> Unit,
    modifier: Modifier = Modifier,
    heading: String = "Invite Students",
    subHeading: String = "Students will automatically join as they click\n the link. They don’t need the app.",
) {
    Surface(
        color = Color.White,
    ) {
        // The clip comes before the padding, so it rounds the full-width column, and the 16dp side
        // and 30dp vertical padding are inset inside the clipped area.
        Column(
            modifier = modifier.fillMaxWidth(1f)
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .padding(horizontal = 16.dp, vertical = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            HeadingSubHeadingTextView(
                heading = heading,
                subHeading = subHeading,
                headingFontWeight = FontWeight.Bold,
                headingFonSize = 21.sp,
                subheadingFonSize = 14.sp,
                headingLineHeight = 24.sp,
                subheadingLineHeight = 20.sp,
                subheadingMaxLine = 3,
                spacerHeight = 16.dp,
                headingTextAlign = TextAlign.Center,
                subheadingTextAlign = TextAlign.Center
            )
            
            Spacer(
                modifier = Modifier
                    .height(20.dp)
            )
            
            // The row's 68dp inset adds to the column's 16dp, and SpaceBetween pushes the two
            // buttons to the row's inner edges. For example, on a 360dp-wide screen this leaves
            // 360 - 32 - 136 = 192dp. If each label is no wider than its 72dp circle, two buttons
            // take 144dp and leave a 48dp gap between them.
            Row(
                modifier = Modifier.fillMaxWidth(1f)
                    .padding(horizontal = 68.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each button forwards its tap to its own callback, so the layout only reports the
                // choice and does no sharing itself.
                ImageWithText(
                    text = "via WhatsApp",
                    painter = painterResource(R.drawable.ic_whatsapp_icon),
                    onImageClicked = { onWhatsappShare() }
                )
                
                ImageWithText(
                    text = "via Link",
                    painter = painterResource(R.drawable.ic_share_link),
                    onImageClicked = { onLinkShare() }
                )
            }
        }
    }
}

/**
 * The peach surface behind the panel shows where the panel's white background ends.
 */
@Composable
@Preview
private fun Preview() {
    Surface(
        color = lightPeach,
    ) {
        ShareBottomSheetLayout(
            onWhatsappShare = {}, onLinkShare = {},
        )
    }
}

/**
 * A round, bordered icon button with a caption. Only the circle reacts to taps, not the caption.
 */
@Composable
private fun ImageWithText(
    modifier: Modifier = Modifier,
    text: String,
    painter: Painter,
    imageViewSize: Dp = 72.dp,
    imageViewShape: Shape = CircleShape,
    imageViewBgColor: Color = Color.White,
    imageViewPadding: Dp = 16.dp,
    spaceBtwImageAndText: Dp = 10.dp,
    onImageClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The order of the modifiers matters. The Box is sized first, then clipped, so the
        // background, border and tap ripple all follow the circle. Clickable sits before padding,
        // so the whole 72dp circle is the tap target. The padding then shrinks only the icon's
        // area, leaving 72 - 2 × 16 = 40dp for the image.
        Box(
            modifier = Modifier.size(imageViewSize)
                .clip(imageViewShape)
                .background(imageViewBgColor)
                .border(width = 1.dp, color = lightGrey, shape = imageViewShape)
                .clickable {  onImageClicked() }
                .padding(imageViewPadding),
            contentAlignment = Alignment.Center
        ) {
            // fillMaxSize lets the icon fill whatever area the Box's padding leaves, so changing
            // imageViewSize or imageViewPadding rescales it.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
        
        Spacer(
            modifier = Modifier
                .height(spaceBtwImageAndText)
        )
        
        // The label sits outside the clickable Box, so tapping the text does nothing.
        Text(
            text = text,
            color = darkGrey,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 14.sp
        )
    }
}
