/*
 * Renders one student as a white, elevated card with a randomly picked avatar, the student's name,
 * a "joined on" date and a trailing menu button. The raw timestamp string is reformatted into a
 * short month-day-year label through DateTimeHelper. The only state the card keeps is the
 * remembered avatar choice. Tapping the menu calls toggleOpenBottomSheet on ClassDetailsViewModel
 * with this student's id and name.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeadingSubHeadingTextView
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.date_time.DateTimeHelper
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.random.Random

@Composable
fun StudentsCard(
    modifier: Modifier = Modifier,
    studentName: String,
    dateTime: String,
    viewModel: ClassDetailsViewModel,
    studentId:String,
) {
    // Draws 1, 2 or 3 once per composition instance. Remember keeps the number across
    // recompositions, but a card that leaves and re-enters composition draws again and may show a
    // different avatar.
    val randomNumber = remember {
        (1..3).random(Random)
    }
    // Maps the number to one of three avatar drawables. The else branch is needed only because a
    // when expression over Int must be exhaustive, since randomNumber stays within 1..3.
    val imageResource = remember {
        when (randomNumber) {
            1 -> R.drawable.ic_avatar_1
            2 -> R.drawable.ic_avatar_2
            3 -> R.drawable.ic_avatar_3
            else -> R.drawable.ic_avatar_1
        }
    }

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White,
        elevation = 8.dp,
    ) {
        // SpaceBetween pushes the avatar-and-name group to the start of the padded row and the
        // menu button to its end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = imageResource),
                    contentDescription = "",
                    modifier = Modifier
                        .size(50.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
                // Caps the name block at 210dp, so a long name cannot widen the group enough to
                // crowd the menu button.
                Row(
                    modifier = Modifier.widthIn(0.dp, 210.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Converts dateTime from the "yyyy-MM-dd hh:mm:ss.SSS" pattern to "MMM dd,
                    // yyyy", which drops the time of day. Here the heading is set smaller than the
                    // subheading, 12sp against 14sp.
                    HeadingSubHeadingTextView(
                        heading = studentName,
                        subHeading = "joined on " + DateTimeHelper.getFormattedDateTime(
                            inputFormat = "yyyy-MM-dd hh:mm:ss.SSS",
                            outputFormat = "MMM dd, yyyy",
                            text = dateTime
                        ),
                        headingFontWeight = FontWeight.Bold,
                        subheadingFontWeight = FontWeight.Normal,
                        headingFonSize = 12.sp,
                        headingLineHeight = 16.sp,
                        subheadingFonSize = 14.sp,
                        spacerHeight = 2.dp
                    )
                }
            }
            // Passes true together with this card's studentId and studentName, so the view model
            // learns which student the menu was opened for.
            IconButton(
                onClick = {
                    viewModel.toggleOpenBottomSheet(true,studentId,studentName)
                }
            )
            {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "",
                    tint = Color.Black
                )
            }
        }
    }
}
