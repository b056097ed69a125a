/*
 * Draws one multiple-choice option as a rounded, bordered card whose colour and optional banner
 * depend on whether results are shown and whether the option is correct or selected. OptionCard
 * first picks a single tint and a banner title from its flags. That one tint then drives the
 * border, the banner background and the circular label badge. The option text is split by
 * QuestionBankConstants.getPartsOfText and each part is drawn through RenderTextContent beside the
 * badge, whose label comes from QuestionBankConstants.getOptionName. A private preview renders
 * only an empty Surface.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.smokeGreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.smokeGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.smokeRed
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun OptionCard(
    modifier: Modifier = Modifier,
    isCorrect: Boolean = false,
    optionNumber: Int,
    text: String,
    isShowSelected: Boolean = false,
    isSelected: Boolean = false,
    studentName: String = ""
) {
    // Starts grey with no title; the branches below overwrite both before anything is drawn.
    var strokeTint = smokeGrey
    var optionTitle = ""

    // In results mode, correct and selected gives green with the student's answer marked right,
    // correct alone gives green with "Right answer", and selected alone gives red with the
    // student's answer marked wrong. With the default empty studentName the title begins with "’s
    // answer".
    if (isShowSelected) {
        if (isCorrect && isSelected) {
            strokeTint = smokeGreen
            optionTitle = studentName.plus("’s answer (Right answer)")
        } else if (isCorrect) {
            strokeTint = smokeGreen
            optionTitle = "Right answer"
        } else if (isSelected) {
            strokeTint = smokeRed
            optionTitle = studentName.plus("’s answer (Wrong answer)")
        } else {
            strokeTint = smokeGrey
        }
    } else {
        // Outside results mode only the correct option is tinted, and isSelected has no effect on
        // the tint or the title.
        if (isCorrect) {
            strokeTint = eggplant
        } else {
            strokeTint = smokeGrey
        }
    }

    // The text is re-split on every recomposition, and parts keep their order for the render loop
    // below.
    val parts = QuestionBankConstants.getPartsOfText(text)

    // Clip and border share the same 8dp shape, so the banner's background is cut to the card's
    // rounded corners.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp))
            .border(width = 1.dp, color = strokeTint, shape = RoundedCornerShape(8.dp))
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Result banner for the correct or selected option while showing results
            if (isShowSelected && (isCorrect || isSelected)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(strokeTint),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The banner only appears for correct or selected options, and every one of
                    // those cases sets a non-empty title, so this text is never blank.
                    Text(
                        text = optionTitle,
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp,
                                vertical = 8.dp,
                            )
                            .background(strokeTint),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 18.sp
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // size(40.dp) is applied before padding(4.dp), so the visible circle is 32dp
                // inside a 40dp slot.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .wrapContentSize()
                        .size(40.dp)
                        .padding(4.dp)
                        .clip(CircleShape)
                        .background(strokeTint)
                ) {
                    // The label colour checks only isCorrect and isSelected, not isShowSelected. A
                    // correct or selected option gets the smoke_grey resource even outside results
                    // mode.
                    Text(
                        text = QuestionBankConstants.getOptionName(optionNumber),
                        color = if (isCorrect || isSelected) {
                            colorResource(id = R.color.smoke_grey)
                        } else {
                            colorResource(id = R.color.eggplant)
                        },
                    )
                }
                // As the only weighted child of the row, this column takes all width left after
                // the 40dp badge.
                Column(
                    modifier = Modifier
                        .weight(8F)
                        .padding(top = 6.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each part is padded on its own, so consecutive parts are spaced 8dp apart.
                    parts.forEach { content ->
                        RenderTextContent(
                            modifier = Modifier.padding(4.dp),
                            part = content
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The preview passes no content, so it shows an empty surface rather than an OptionCard.
    Surface(
        modifier = Modifier
    ) {
    }
}
