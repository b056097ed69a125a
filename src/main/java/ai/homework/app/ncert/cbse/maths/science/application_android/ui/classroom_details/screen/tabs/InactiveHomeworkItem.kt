/*
 * Renders one row of the past (inactive) homework list and drives its paging. Before drawing, the
 * invoke operator asks the view model for more inactive homeworks when the row is at or past the
 * last loaded index and the page-end flag is false. The row then draws a HomeworkCard inside a
 * colored, padded Box. Tapping the card passes the homework and Context to the view model to open
 * its details.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.HomeworkCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class InactiveHomeworkItem(
    private val viewModel: ClassDetailsViewModel,
    private val inActiveListBackgroundColor: Color,
    private val pageEndReached: State<Boolean>,
    private val context: Context,
    private val inactiveHomeworkList: State<List<Homework>>
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // Load the next page once the last inactive item is shown
        if (index >= inactiveHomeworkList.value.size - 1 && !pageEndReached.value) {
            // With 20 items loaded, only index 19 passes the check, so indexes 0 to 18 never
            // request a page. Because the check runs in composition, it repeats whenever that last
            // row recomposes while the flag stays false.
            viewModel.getClassroomHomeworks("inactive")
        }
        val homework = inactiveHomeworkList.value[index]
        // Background is applied before padding, so the 8 dp and 4 dp insets around the card are
        // filled with the list color.
        val modifier = Modifier
            .background(inActiveListBackgroundColor)
            .padding(horizontal = 8.dp, vertical = 4.dp)

        val homeworkType = homework.homeworkType
        val title = homework.title
        val totalSubmission = homework.totalSubmission ?: 0
        val totalStudent = homework.totalStudent ?: 0
        val deadline = homework.deadline
        val newSubmission = homework.newSubmission ?: 0
        val createdAt = homework.createDatetime ?: ""

        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            HomeworkCard(
                homeworkType = homeworkType,
                title = title,
                deadline = deadline,
                totalStudents = totalStudent,
                totalSubmissions = totalSubmission,
                newSubmissions = newSubmission,
                startDate = createdAt,
                dueTimeStamp = homework.dueTimestamp ?: 0L,
                modifier = Modifier.clickable {
                    viewModel.launchHomeworkDetailsScreen(homework, context)
                }
            )
        }
    }
}
