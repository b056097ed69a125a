/*
 * Renders a collapsible topic row with a one-line topic name, an optional count badge and an up or
 * down arrow, and shows the topic's tags beneath it when expanded. The caller owns the expanded
 * state: showQuestionDropdown picks both the arrow and whether HomeworkTags is drawn. A tap only
 * calls onClick, so the caller must flip that flag itself for the card to open or close.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Tag
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The passed modifier applies to the clickable Row, not the outer Column, so the tags area below
 * never picks up the caller's modifier or click handling.
 */
@Composable
fun TopicCard(
    topicTagsList: List<Tag> = listOf(),
    showQuestionDropdown: Boolean,
    topicName: String,
    onClick: () -> Unit,
    selectedQuestionCount: Int,
    modifier: Modifier = Modifier
) {
    Column {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(vertical = 8.dp, horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1f gives the name all width left over after the spacers, badge and arrow,
            // which keeps those pinned to the right while long names are cut to one ellipsized
            // line.
            Text(
                modifier = Modifier.weight(1f),
                text = topicName,
                color = darkGrey,
                fontWeight = FontWeight.Normal,
                fontSize = 12.sp,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(10.dp))
            // A count of zero or below hides the badge, but both spacers stay, so the arrow's
            // position shifts only by the badge's width.
            if(selectedQuestionCount > 0) {
                SquareTextView(
                    selectedQuestionCount.toString(),
                    textColor = Color.White,
                    backgroundColor = eggplant,
                    textSize = 12.sp
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Image(
                painter = painterResource(
                    if (showQuestionDropdown) {
                        R.drawable.ic_arrow_up_eggplant
                    } else {
                        R.drawable.ic_arrow_down_eggplant
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
        }
        // The tags sit outside the clickable Row, so tapping them does not call onClick.
        if (showQuestionDropdown) {
            HomeworkTags(tagsList = topicTagsList)
        }
    }
}

@Preview
@Composable
private fun Preview() {
    Surface(color = lightPeach) {
        // No topicTagsList is passed, so this expanded preview hands HomeworkTags the default
        // empty list.
        TopicCard(
            topicName = "Coordinate Geometry",
            onClick = {},
            selectedQuestionCount = 4,
            showQuestionDropdown = true
        )
    }
}
