/*
 * Draws a white card that sums up one homework assignment: a line with the type and the date it
 * was assigned, a title cut to two lines, a deadline row and a submissions row. HomeworkCard turns
 * its raw inputs into display text through QuestionBankConstants and DateTimeHelper. It then
 * passes that text to RowTextView, which draws a light label, a bold value and an optional pill
 * tag. No state is kept, so every recomposition rebuilds the strings from the parameters.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.date_time.DateTimeHelper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Only preview tooling calls this function, so the unused-member warning is turned off.
 */
@Suppress("UnusedPrivateMember")
@Preview
@Composable
private fun Preview() {
    Surface(color = lightPeach) {
        // The long title shows the two-line ellipsis at work. The due time is now plus 86,400,000
        // ms, which is 24 hours, so the deadline row shows a time one day ahead. startDate uses
        // the same pattern that HomeworkCard parses.
        HomeworkCard(
            homeworkType = "QUESTION_SOLVING",
            title = "Rational Expression Practice Rational Expression Practice Rational Expression Practice",
            deadline = "Tomorrow, Jan 12, 6:30pm",
            totalStudents = 100,
            totalSubmissions = 80,
            newSubmissions = 12,
            startDate = "2025-08-10 10:30:00.000",
            dueTimeStamp = System.currentTimeMillis() + 86400000
        )
    }
}

/**
 * startDate must match "yyyy-MM-dd hh:mm:ss.SSS" to be reformatted. dueTimeStamp is in epoch
 * milliseconds, the same unit as System.currentTimeMillis in the preview. The caller's modifier
 * comes before fillMaxWidth and heightIn, so those two are added on top of it.
 */
@Composable
fun HomeworkCard(
    homeworkType: String,
    title: String,
    deadline: String,
    totalStudents: Int,
    totalSubmissions: Int,
    newSubmissions: Int,
    startDate: String,
    dueTimeStamp: Long,
    modifier: Modifier = Modifier
) {
    // heightIn sets only a floor of 150dp, so cards with short titles stay the same height while
    // longer content can make a card taller.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 150.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White,
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_calendar),
                    contentDescription = "Calender"
                )

                Spacer(modifier = Modifier.width(4.dp))

                // The type name and the reformatted start date are joined around " • Assigned on
                // ". With standard pattern letters, "2025-08-10 10:30:00.000" shown as "MMM dd"
                // gives "Aug 10".
                Text(
                    text = QuestionBankConstants.getHomeworkTypeDisplayName(homeworkType) +
                        " • Assigned on " +
                        DateTimeHelper.getFormattedDateTime(
                            "yyyy-MM-dd hh:mm:ss.SSS",
                            "MMM dd",
                            startDate
                        ),
                    color = darkGrey,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(500),
                    lineHeight = 12.sp
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // Titles longer than two lines are cut off with an ellipsis, which keeps the rows
            // below at a steady distance.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = darkGrey,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            Spacer(modifier = Modifier.height(24.dp))

            // This row keeps RowTextView's default heading "Deadline " and its default showTag of
            // false, so it never shows a tag. Only the value comes from dueTimeStamp.
            RowTextView(
                subHeadingText = DateTimeHelper.getFormattedDateTimeWithRelativeDaysFromNow(
                    dueTimeStamp,
                    "MMM dd, hh:mm a"
                )
            )

            Spacer(modifier = Modifier.height(6.dp))

            // With 80 submissions out of 100 students and 12 new, this shows "80/100" and a "12
            // new " tag. A count of zero hides the tag.
            RowTextView(
                headingText = "Submissions",
                subHeadingText = "$totalSubmissions/$totalStudents",
                tagText = "$newSubmissions new ",
                showTag = newSubmissions != 0
            )
        }
    }
}

/**
 * The default heading, value and tag are sample strings that show whenever a caller leaves them
 * out. tagText is drawn only when showTag is true.
 */
@Composable
fun RowTextView(
    headingText: String = "Deadline ",
    subHeadingText: String = "Tomorrow, Jan 12, 6:30pm ",
    tagText: String = "12 new",
    modifier: Modifier = Modifier,
    showTag: Boolean = false,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Weights of 0.6 and 1 split the row's width in the ratio 0.6 to 1.6. That gives the
        // heading 37.5% and the value group 62.5%.
        Text(
            text = headingText,
            modifier = Modifier.weight(0.6f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Light,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The value has no weight of its own, so it takes its natural width inside the group
            // and the tag comes right after it.
            Text(
                text = subHeadingText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            if (showTag) {
                Spacer(modifier = Modifier.width(12.dp))

                // The order of the modifiers matters. clip gives the rounded corners that
                // background fills, and padding comes last so the tinted area covers the inset
                // around the dot and the text.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(eggplant)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The clip comes before the background, so the 4dp white fill is drawn as a
                    // round dot and not as a square.
                    Box(
                        modifier = Modifier
                            .size(4.dp)
                            .clip(CircleShape)
                            .background(Color.White)
                    )

                    Spacer(modifier = Modifier.width(6.dp))

                    Text(
                        text = tagText,
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Light,
                        lineHeight = 14.sp
                    )
                }
            }
        }
    }
}
