/*
 * Fills the difficult-questions card body. A non-empty list is shown as a full-width QuestionsRow
 * whose report callback forwards question ids to the view model. An empty list shows a padded "No
 * questions in the list" message instead.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.DifficultQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.EmptyReport
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.QuestionsRow
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class DifficultQuestionsContent(
    private val difficult50: State<List<DifficultQuestionInfo>>,
    private val viewModel: HomeworkReportViewModel,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Reading difficult50.value here subscribes this composable, so the body switches between
        // the row and the empty message when the list changes.
        if (difficult50.value.isNotEmpty()) {
            // A new AddContentReportAction wrapping the view model is created on each composition
            // of this branch.
            QuestionsRow(
                modifier = Modifier.fillMaxWidth(),
                list = difficult50.value,
                addContentReport = AddContentReportAction(viewModel)
            )
        } else {
            EmptyReport(
                message = "No questions in the list",
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}
