/*
 * Holds the Compose content for the report cards section, where each block draws either a
 * populated row or an EmptyReport placeholder. The bar section reads totals and per-question
 * counts from State objects, so it recomposes when those change. The questions section is a class
 * that is itself a ColumnScope composable, so it can be passed where column content is expected,
 * and it wires row taps to the view model.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.AttemptedQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.EmptyReport
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportContentBar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.DifficultQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.QuestionsRow
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

/**
 * Draws a bar only when there is both per-question data and at least one submission. This keeps a
 * zero submission total out of ReportContentBar.
 */
@Composable
private fun ColumnScope.getReportCardsContent(
    totalQuestion : State<Int>,
    correctQuestionCount : State<List<AttemptedQuestionInfo>>,
    totalSubmissions : State<Int>,
) {

    // Either condition alone falls back to the placeholder. For example, a non-empty list with 0
    // submissions still shows "No students in the list".
    if (correctQuestionCount.value.isNotEmpty() && totalSubmissions.value != 0) {
        ReportContentBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(Color.White),
            correctQuestionCount.value,
            totalQuestion.value,
            totalSubmissions.value
        )
    } else {
        EmptyReport(message = "No students in the list", modifier = Modifier.padding(horizontal = 16.dp))
    }
}

/**
 * The State is read inside invoke, so a change to the list recomposes this content.
 */
internal class ReportCardsContent(
    private val easyAbove50Delegate: State<List<DifficultQuestionInfo>>,
    private val viewModel: HomeworkReportViewModel
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(questionsRow: ColumnScope) {
        // An empty list shows the "No questions" placeholder instead of an empty row.
        if (easyAbove50Delegate.value.isNotEmpty()) {
            // Each recomposition passes a fresh AddContentReportSecondAction built from the same
            // view model as the row's action.
            QuestionsRow(
                Modifier.fillMaxWidth(),
                easyAbove50Delegate.value,
                AddContentReportSecondAction(viewModel)
            )
        } else {
            EmptyReport(
                "No questions in the list",
                Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}
