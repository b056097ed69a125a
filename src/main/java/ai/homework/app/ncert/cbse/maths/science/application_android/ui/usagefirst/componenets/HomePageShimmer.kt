/*
 * Draws a fixed placeholder skeleton of a home page out of shimmering blocks, with no parameters
 * or state. A top header row holds a circular block, two stacked text bars and a small trailing
 * square. Below it, one card holds two bars over a horizontally scrolling row of three squares. A
 * second card holds a header row and two scrolling rows of five bars and five squares. Every width
 * is a fraction of the screen width, read once at the top.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.componenets

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.MediumDarkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet.shimmerBackground
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun HomePageShimmer() {
    // Reading LocalConfiguration ties this composable to configuration changes, so the sizes are
    // recomputed on rotation. On a 360dp-wide screen, the divisions below give 180dp (/2), 120dp
    // (/3) and 240dp (*2/3).
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .background(MediumDarkGrey)
                .fillMaxWidth()
                .padding(16.dp, 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The clip comes before shimmerBackground, so the shimmer is cut to a 48dp circle
                // whatever shape is passed to shimmerBackground.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .shimmerBackground(RoundedCornerShape(4.dp)),
                )

                Column(
                    modifier = Modifier
                        .padding(horizontal = 6.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // width() fixes the width first, and the later size(18.dp) cannot override an
                    // incoming fixed width. The block ends up screenWidth/2 wide and 18dp tall,
                    // for example 180x18 on a 360dp screen.
                    Box(
                        modifier = Modifier
                            .width(screenWidth / 2)
                            .size(18.dp)
                            .shimmerBackground(RoundedCornerShape(4.dp))
                    )
                    // An empty 6dp-high Box acts as the vertical gap between the two bars.
                    Box(modifier = Modifier.height(6.dp))
                    Box(
                        modifier = Modifier
                            .width(screenWidth / 3)
                            .size(18.dp)
                            .shimmerBackground(RoundedCornerShape(4.dp))
                    )
                }
            }

            // SpaceBetween in the outer row pushes this 24dp square to the far end.
            // RoundedCornerShape(10) is given as a percent, so its corners are 10% of the size.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(10))
                    .shimmerBackground(RoundedCornerShape(4.dp))
            )
        }

        // Modifier order matters here: the 12dp outer padding lies outside the clipped background,
        // and the 16dp inset comes from the nested Column below.
        Column(
            modifier = Modifier
                .padding(12.dp)
                .clip(RoundedCornerShape(5))
                .background(MediumDarkGrey)
                .border(
                    width = 1.dp,
                    color = MediumDarkGrey,
                    shape = RoundedCornerShape(6.dp),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .width(screenWidth / 3)
                        .size(18.dp)
                        .shimmerBackground(RoundedCornerShape(4.dp))
                )
                Box(modifier = Modifier.height(6.dp))
                Box(
                    modifier = Modifier
                        .width(screenWidth / 2)
                        .size(18.dp)
                        .shimmerBackground(RoundedCornerShape(4.dp))
                )
                Box(modifier = Modifier.height(12.dp))
                // Three squares of screenWidth/2 plus 6dp end padding take 3 × 186 = 558dp on a
                // 360dp screen. The row is therefore wider than the screen and scrolls
                // horizontally. repeat runs inside the LazyRow builder and registers one item per
                // iteration.
                LazyRow() {
                    repeat(3) { item {
                        Box(
                            modifier = Modifier
                                .padding(end = 6.dp)
                                .size(screenWidth / 2)
                                .shimmerBackground(RoundedCornerShape(4.dp))
                        )
                    } }
                }
            }
        }

        // Unlike the card above, the 16dp inset is a trailing padding in the same chain. Because
        // it comes after background, it still pads the content inside the grey area.
        Column(
            modifier = Modifier
                .padding(12.dp)
                .clip(RoundedCornerShape(5))
                .background(MediumDarkGrey)
                .border(
                    width = 1.dp,
                    color = MediumDarkGrey,
                    shape = RoundedCornerShape(6.dp),
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            )
            {
                // As with the bars above, the earlier width wins over size. The result is a title
                // bar 120x24 on a 360dp screen, opposite the 24dp square.
                Box(
                    modifier = Modifier
                        .width(screenWidth / 3)
                        .size(24.dp)
                        .shimmerBackground(RoundedCornerShape(4.dp))
                )
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(10))
                        .shimmerBackground(RoundedCornerShape(4.dp))
                )
            }

            // Five 240x28 bars on a 360dp screen overflow and scroll. The vertical padding adds
            // 12dp above and below the row.
            LazyRow(modifier = Modifier.padding(vertical = 12.dp)) {
                repeat(5) {
                    item {
                        Box(
                            modifier = Modifier
                                .padding(end = 6.dp)
                                .width(screenWidth * 2 / 3)
                                .height(28.dp)
                                .shimmerBackground(RoundedCornerShape(4.dp))
                        )
                    }
                }
            }

            // This row's 12dp top padding sits after the previous row's 12dp bottom padding, which
            // leaves a 24dp gap. Each square is 240x240 on a 360dp screen.
            LazyRow(modifier = Modifier.padding(top = 12.dp)) {
                repeat(5) {
                    item {
                        Box(
                            modifier = Modifier
                                .padding(end = 6.dp)
                                .size(screenWidth * 2 / 3)
                                .shimmerBackground(RoundedCornerShape(4.dp))
                        )
                    }
                }
            }
        }
    }
}
