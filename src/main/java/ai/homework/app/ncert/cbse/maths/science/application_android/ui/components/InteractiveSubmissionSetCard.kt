/*
 * Renders a full-width card for a submitted interactive set, with a content section on top and
 * either an action footer or bottom spacing below it. The public composable holds no state of its
 * own. It forwards its text, flags and callbacks to InteractiveSetsCardContent and
 * InteractiveSetsCardFooter, turning nullable strings into empty strings on the way. A private
 * preview draws one sample card using mostly default arguments.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Both the content and the footer always get submission = true here. onButtonClicked has no default,
 * so every caller must supply it, even when showButton is false.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun interactiveSubmissionSetCard(
    duration: String,
    difficulty: String,
    title: String,
    description: String,
    plays: String,
    image: String,
    modifier: Modifier = Modifier,
    cardElevation: Dp = 8.dp,
    showDifficultyTag: Boolean = false,
    onButtonClicked: () -> Unit,
    onClickDetails: () -> Unit = {},
    addRemoveButtonText: String? = "+ Add",
    showFooter: Boolean = true,
    showButton: Boolean = false,
    description2:String? = "",
    count:String? = "",
    isRapid:Boolean = false,
    countTotal:Int = -1,
    countCorrect:Int = -1
) {
    // The caller's modifier is extended with fillMaxWidth, so any width set on it by the caller is
    // followed by a fill to the available width; corners are fixed at 8dp and elevation comes from
    // cardElevation.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = cardElevation
    ) {
        // SpaceBetween only matters if the column gets more height than its children need, in
        // which case the content stays at the top and the footer or spacer sits at the bottom.
        Column(
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Top section of the card (image + headline)
            InteractiveSetsCardContent(
                duration = duration,
                difficulty = difficulty,
                title = title,
                description = description,
                plays = plays,
                image = image,
                showDifficultyTag = showDifficultyTag,
                submission = true,
                description2 = description2 ?: "",
                isRapid = isRapid
            )

            // Add the footer only if showFooter is true
            if (showFooter) {
                // countTotal and countCorrect are passed through unchanged, including their -1
                // defaults, and showButton is passed as showAddRemoveButton.
                InteractiveSetsCardFooter(
                    buttonText = addRemoveButtonText ?: "",
                    onClickDetails = onClickDetails,
                    onButtonClicked = onButtonClicked,
                    showAddRemoveButton = showButton,
                    submission = true,
                    countTotal =countTotal,
                    countCorrect = countCorrect,
                    count = count ?: ""
                )
            }else{
                // On this branch onClickDetails and onButtonClicked are not passed anywhere, so
                // neither callback is used.
                Spacer(modifier = Modifier.height(10.dp))// Space at the bottom of the card when there is no footer
            }
        }
    }
}

/**
 * With the defaults, showFooter is true and showButton is false, so the preview builds the footer
 * with its button flag off and both counts at -1.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewQuestionSetCard() {
    // image is an empty string, and description2 is joined from two string literals.
    interactiveSubmissionSetCard(
        duration = "4 min",
        difficulty = "Easy",
        title = "Polynomials, their roots and imaginary numbers",
        description = "1 concept explainer note\n1 interactive quiz (6 questions)",
        plays = "13245",
        image = "",
        onButtonClicked = {},
        onClickDetails = {},
        description2 = "Read concept explanation\u20283 times \uD83D\uDC4F "+
                "\uD83D\uDC4F" )
}
