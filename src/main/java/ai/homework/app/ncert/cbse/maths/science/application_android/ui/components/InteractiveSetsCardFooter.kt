/*
 * Draws a full-width footer card for an interactive question set, with an optional action button
 * on the left and, on the right, either a score summary or a prompt to view levels. The submission
 * flag decides which right-hand content appears and whether tapping the whole card calls
 * onClickDetails. The card's aspect ratio sets its height from its width. The progress column is
 * sized from the device's screen width, not from the space the card is given.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.interactive.ProgressBar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.interactive.TrophyDisplay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * countTotal and countCorrect are only read when submission is true, so their -1 defaults matter
 * only if a caller sets submission without passing them.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun InteractiveSetsCardFooter(
    buttonText: String,
    onClickDetails: () -> Unit,
    onButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    showAddRemoveButton: Boolean,
    submission: Boolean = false,
    countTotal: Int = -1,
    countCorrect: Int = -1,
    count: String = "",
) {
    val configuration = LocalConfiguration.current
    // screenWidthDp is the whole screen width for the current configuration, so a 360dp screen
    // gives 360.dp here whatever padding surrounds the card.
    val screenWidth = configuration.screenWidthDp.dp
    // The footer only opens the details once a submission exists
    var cardModifier = modifier
        .fillMaxWidth()
        .clickable(enabled = submission, onClick = {
            if (submission == true) {
                onClickDetails()
            }
        })
        .aspectRatio(4.45f)

    // aspectRatio(4.45f) derives the height from the filled width, so a 360dp-wide card is about
    // 81dp tall (360 / 4.45 ≈ 80.9).
    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        backgroundColor = colorResource(id = R.color.smoke_grey)
    ) {
        // With the button shown, SpaceBetween keeps it at the start and pushes the right-hand
        // content to the far edge; without it, End places that content alone at the right edge.
        Row(
            horizontalArrangement = if (showAddRemoveButton) Arrangement.SpaceBetween else Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = 16.dp)
        ) {
            if (showAddRemoveButton) {
                Button(
                    onClick = onButtonClicked,
                    shape = RoundedCornerShape(8.dp),
                ) {
                    Text(
                        text = buttonText,
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
           if(submission){
               Column() {
                   // This Row is built on the caller's modifier rather than a fresh Modifier, so
                   // whatever the caller passed applies here as well as on the card.
                   Row(
                       modifier = modifier
                           .fillMaxWidth()
                           .padding(vertical = 6.dp),
                       horizontalArrangement = Arrangement.SpaceBetween,
                       verticalAlignment = Alignment.CenterVertically
                   ) {
                       // The column takes 70% of the screen width, so a 360dp screen gives 252dp
                       // for the progress bar and trophies.
                       Column(modifier = Modifier.width((screenWidth.value * 0.7).dp)) {
                           ProgressBar(
                               verticalPadding = 0.dp,
                               maxValue = countTotal,
                               value = countCorrect,
                               fullColor = Color.White
                           )
                           // isPerfectScore is true whenever the two counts are equal: 8 of 8
                           // gives true, and so does the default -1 of -1 used by the preview. The
                           // trophies text is passed through as given, such as "8/8".
                           TrophyDisplay(trophies = count, isPerfectScore = countCorrect==countTotal, showTrophy = true)
                       }
                       Column {
                           // The forward arrow has no click handler of its own; a tap on it
                           // reaches the card-level click, which is enabled in this branch.
                           Image(
                               painter = painterResource(id = R.drawable.ic_forward),
                               contentDescription = "Back button",
                               modifier = Modifier.size(20.dp)
                           )
                       }
                   }
               }

           }else{
               // This button calls onClickDetails directly, so the details can still be opened
               // here while the card-level click is disabled.
               TextButton(onClick = { onClickDetails() }) {
                   Icon(
                       painter = painterResource(id = R.drawable.ic_eye_show),
                       contentDescription = "View Icon",
                       modifier = Modifier.size(24.dp),
                       tint = Color.Gray
                   )
                   Text(
                       text = "ViewDiff",
                       color = Color.Gray,
                       fontSize = 10.sp,
                   )
                   Text(
                       text = "Levels",
                       color = Color.Gray,
                       fontSize = 10.sp,
                       fontWeight = FontWeight.Bold
                   )
               }
           }


        }
    }
}


@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Preview
@Composable
private fun PreviewQuestionSetCardFooter() {
    // The preview shows the submitted state without the action button, leaving both counts at -1.
    InteractiveSetsCardFooter(
        buttonText = "+ Add",
        onClickDetails = {},
        onButtonClicked = {},
        showAddRemoveButton = false,
        submission = true,
        count = "8/8"
    )
}
