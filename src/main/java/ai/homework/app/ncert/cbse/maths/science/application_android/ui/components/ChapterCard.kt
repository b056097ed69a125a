/*
 * Draws a tappable chapter header with a heading, a subheading, an optional count badge and an
 * arrow, and lists the chapter's tags under it when expanded. The card keeps no state of its own.
 * `showSubtopic` picks the arrow direction and decides whether tags show, and `onClick` only
 * reports the tap, so the caller must flip `showSubtopic` for the card to expand or collapse.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Tag
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.Eggplant
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ChapterCard(
    chapterTagsList: List<Tag> = emptyList(),
    showSubtopic: Boolean,
    chapterName: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    subHeading: String,
    count: Int = 0
) {
    // The outer column takes a plain Modifier, so the caller's `modifier` styles only the header
    // row and never the tag list below it.
    Column(modifier = Modifier) {
        // `clickable` comes before `padding`, so the tap area includes the 8dp padding around the
        // content.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the text fill the leftover width, which pushes the badge and the
            // arrow to the row's end.
            HeadingSubHeadingTextView(
                heading = chapterName,
                subHeading = subHeading,
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The badge shows only for positive counts. A count of 3 shows "3", while the default
            // 0 or any negative count hides it.
            if (count > 0) {
                SquareTextView(
                    text = count.toString(),
                    textColor = Color.White,
                    backgroundColor = Eggplant,
                    textSize = 12.sp,
                )
            }

            Spacer(modifier = Modifier.width(16.dp))
            val assetId = if (showSubtopic) {
                R.drawable.ic_arrow_up_eggplant
            } else {
                R.drawable.ic_arrow_down_eggplant
            }
            Image(
                painter = painterResource(id = assetId),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
        }
        // An expanded card with the default empty tag list still calls HomeworkTags.
        if (showSubtopic) {
            HomeworkTags(
                tagsList = chapterTagsList,
            )
        }
    }
}

/**
 * The preview draws only the heading text view, not the whole card.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    Surface {
        HeadingSubHeadingTextView(
            heading = stringResource(R.string.chapter_concept_mapping),
            subHeading = stringResource(R.string.dummy_sub_topics_text)
        )
    }
}
