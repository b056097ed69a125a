/*
 * Draws the home screen's top bar: a raised card holding a profile image, the user's name and
 * teaching place, and a search icon that appears only when the view model's search config is
 * present and active. Tapping the card calls openProfile, while the icon has its own click handler
 * that calls onOpenSearch. Text and the search flag are read from the view model each time the
 * composable runs. The composable keeps no state of its own and ends with a 4 dp spacer below the
 * card.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.componenets

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.Eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.MediumLightGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caller supplies both callbacks, and this function only invokes them on taps.
 */
@Composable
fun HomePageTopBar(
    viewModel: UsageHomeViewModel,
    openProfile: () -> Unit,
    onOpenSearch: () -> Unit,
) {
    // This config is checked twice below, once for the column weight and once for showing the
    // icon. A null value counts as inactive in both checks.
    val searchConfig = viewModel._searchConfigRC
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openProfile() },
        elevation = 8.dp,
    ) {
        // Start arrangement keeps the avatar at the left edge, and the inner row then fills the
        // remaining width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image has no content description, so it is treated as decorative. FillWidth
            // scales the drawable to the 48 dp width and keeps its aspect ratio.
            Image(
                painter = painterResource(id = ai.homework.app.ncert.cbse.maths.science.R.drawable.ic_user_profile),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .width(48.dp)
                    .border(0.dp, MediumLightGrey, RoundedCornerShape(24.dp)),
                contentScale = ContentScale.FillWidth
            )
            // SpaceBetween pushes the search icon to the right end when it is shown.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weighting the text column lets the unweighted icon be measured first. The column
                // then gets only the leftover width, so long text is cut off instead of pushing
                // the icon out of the row.
                Column(
                    modifier = Modifier.weight(if (searchConfig.value?.isActive == true) 0.8f else 1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A single line with an ellipsis keeps the bar height fixed however long the
                    // name is.
                    Text(
                        text = viewModel.tvUserName.value,
                        color = Eggplant,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700,
                        lineHeight = 27.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = viewModel.tvTeachingPlace.value,
                        color = Eggplant,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                        lineHeight = 21.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // When this check fails, no icon is added and the text column alone fills the row.
                if (searchConfig.value?.isActive == true) {
                    // This nested clickable handles taps on the icon. In Compose the innermost
                    // clickable consumes the tap, so the card's openProfile does not also fire.
                    Column(
                        modifier = Modifier.clickable {
                            onOpenSearch()
                        },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Image(
                            painter = painterResource(id = ai.homework.app.ncert.cbse.maths.science.R.drawable.ic_search),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = 8.dp
                                )
                                .width(32.dp),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
            }
        }
    }
    // The spacer is emitted as a sibling of the card, so it only makes a gap if the caller places
    // both in a vertical layout.
    Spacer(modifier = Modifier.height(4.dp))
}
