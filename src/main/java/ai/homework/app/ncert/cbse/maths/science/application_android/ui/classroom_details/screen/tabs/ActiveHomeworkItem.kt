/*
 * Renders one row of the active homework list inside a lazy list. The invoke operator looks up the
 * homework at the given index in the shared list state, fills in defaults for missing counts and
 * dates, and draws a HomeworkCard followed by an 8 dp gap. Tapping the card passes the homework
 * and the held Context to the view model to open its details screen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.HomeworkCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ActiveHomeworkItem(
    private val viewModel: ClassDetailsViewModel,
    private val context: Context,
    private val activeHomeworkList : State<List<Homework>>
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // Reading the State value during composition makes this row recompose when the list
        // changes. The index must lie within the current list, or the lookup throws.
        val homework = activeHomeworkList.value[index]
        val homeworkType = homework.homeworkType
        val title = homework.title
        val totalSubmission = homework.totalSubmission ?: 0
        val totalStudent = homework.totalStudent ?: 0
        val deadline = homework.deadline
        val newSubmission = homework.newSubmission ?: 0
        val createdAt = homework.createDatetime ?: ""
        // Padding comes before clickable, so the 8 dp side margins lie outside the tap area.
        val clickableModifier = Modifier
            .padding(horizontal = 8.dp)
            .clickable { viewModel.launchHomeworkDetailsScreen(homework, context) }

        HomeworkCard(
            homeworkType = homeworkType,
            title = title,
            deadline = deadline,
            totalStudents = totalStudent,
            totalSubmissions = totalSubmission,
            newSubmissions = newSubmission,
            startDate = createdAt,
            dueTimeStamp = homework.dueTimestamp ?: 0L,
            modifier = clickableModifier
        )

        Spacer(modifier = Modifier
            .height(8.dp))
    }
}
