/*
 * Renders a rounded, elevated card for an interactive set: a content block with title,
 * description, image, duration, plays and an optional difficulty tag, followed either by a footer
 * with details and add/remove actions or by a fixed gap. The public composable only lays out and
 * forwards its inputs to the two child composables, and the preview calls it with sample values.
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

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun InteractiveSetsCard(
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
    showButton: Boolean = true
) {
    // The caller's modifier is applied first and fillMaxWidth is chained after it, so the card
    // always spans the available width.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = cardElevation
    ) {
        // SpaceBetween pushes the footer to the bottom whenever the column is taller than its
        // children.
        Column(verticalArrangement = Arrangement.SpaceBetween) {
            InteractiveSetsCardContent(
                title = title,
                description = description,
                image = image,
                duration = duration,
                plays = plays,
                difficulty = difficulty,
                showDifficultyTag = showDifficultyTag
            )
            if (showFooter) {
                // A null button text becomes an empty string, so the footer always gets non-null
                // text; showButton separately decides whether the button appears.
                InteractiveSetsCardFooter(
                    buttonText = addRemoveButtonText ?: "",
                    onClickDetails = onClickDetails,
                    onButtonClicked = onButtonClicked,
                    showAddRemoveButton = showButton
                )
            } else {
                // Leaves 10dp of bottom space in place of the hidden footer.
                Spacer(Modifier.height(10.dp))
            }
        }
    }
}

@Preview
@Composable
private fun PreviewQuestionSetCard() {
    // Other options keep their defaults, so the preview shows the footer with the "+ Add" label.
    InteractiveSetsCard(
        duration = "4 min",
        difficulty = "Easy",
        title = "Polynomials, their roots and imaginary numbers",
        description = "1 concept explainer note\n1 interactive quiz (6 questions)",
        plays = "13245",
        image = "",
        onButtonClicked = {},
        onClickDetails = {}
    )
}
