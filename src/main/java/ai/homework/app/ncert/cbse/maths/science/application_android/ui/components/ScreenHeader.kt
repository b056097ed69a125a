package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A full-width screen header composable that supports:
 * - A clickable leading back icon (defaults to `R.drawable.ic_back`)
 * - Main heading and optional subheading (above or below the heading)
 * - A trailing options menu slot in the top-right corner
 * - Optional image in the top-right corner (30% width)
 *
 * The header is at least `minHeight` tall and grows with its content. The text column takes
 * 70% of the width when `headerImageRes` is set, otherwise the full width.
 *
 * Typography and spacing can be customized via parameters (text sizes, paddings, etc.).
 */
@Composable
fun ScreenHeader(
    screenHeading: String,
    modifier: Modifier = Modifier,
    subHeading: String = "",
    onBackClick: () -> Unit,
    optionsMenuContent: @Composable () -> Unit = {},
    backgroundColor: Color = Color.Transparent,
    headerImageRes: Painter? = null,
    paddingStart:Dp=0.dp,
    verticalPadding:Dp=8.dp,
    minHeight : Dp =  150.dp,
    headingTextSize:TextUnit= 22.sp,
    subheadingTextSize:TextUnit =10.sp,
    enableSubHeadingBelow:Boolean=false,
    @DrawableRes
    leadingIcon:Int = R.drawable.ic_back

) {
    // Leaves the remaining 30% of the width for headerImageRes at TopEnd, so text and image never
    // share horizontal space.
    val contentScale = if (headerImageRes != null) 0.7f else 1f
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .heightIn(min = minHeight, max = Dp.Infinity)
    ) {
        // clickable comes before padding, so the padding counts as part of the tap target.
        Box( modifier = Modifier
            .clickable {
                onBackClick()
            }
            .padding(horizontal = paddingStart, vertical = verticalPadding)
            .align(Alignment.TopStart), contentAlignment = Alignment.Center) {
            Image(painter = painterResource(leadingIcon),contentDescription = null,
                modifier = Modifier)
        }

        // Anchored to the bottom so that, at minHeight, the text sits at the foot of the header
        // while the back icon stays at the top.
        Column(
            modifier = Modifier
                .fillMaxWidth(contentScale)
                .background(backgroundColor).padding(start = paddingStart)
                .align(Alignment.BottomStart),
              horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            // A blank or whitespace-only subHeading renders nothing. Otherwise it appears above or
            // below the heading, never both.
            if (subHeading.isNotBlank() && !(enableSubHeadingBelow)) Text(
                subHeading,
                Modifier.fillMaxWidth(),
                fontSize = subheadingTextSize
            )
            // Line height stays at 26sp whatever headingTextSize is.
            Text(
                screenHeading,
                Modifier.fillMaxWidth(),
                fontSize = headingTextSize,
                fontWeight = FontWeight.Bold,
                lineHeight = 26.sp
            )

            if (subHeading.isNotBlank() && (enableSubHeadingBelow)) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    subHeading,
                    Modifier.fillMaxWidth(),
                    fontSize = subheadingTextSize
                )
            }

        }
          // Drawn after the column, so it stacks above the text.
          headerImageRes?.let {
              Image(painter = it, contentDescription = null, modifier= Modifier
                  .fillMaxWidth(0.3f)
                  .align(
                      Alignment.TopEnd))

          }
        // Drawn last so the options menu sits above the header image. Padding must be
        // non-negative, so the top padding is never below zero; with the default 8dp it is 4dp from
        // the top.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = (verticalPadding - 4.dp).coerceAtLeast(0.dp)),
        ) {
            optionsMenuContent()
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun ScreenHeaderPreview() {
    ScreenHeader(
        screenHeading = "This is Screen Heading",
        modifier = Modifier.fillMaxWidth(),
        subHeading = "This is sub-heading \n.",
        onBackClick = {},
        optionsMenuContent = {},
        backgroundColor = Color.White
    )
}
