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
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

@Composable
private fun ColumnScope.getReportCardsContent(
    totalQuestion : State<Int>,
    correctQuestionCount : State<List<AttemptedQuestionInfo>>,
    totalSubmissions : State<Int>,
) {

    // Per-question results are drawn only when there is at least one question entry and a nonzero
    // submission count. Empty results or zero submissions both fall back to the empty-list
    // message.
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
        EmptyReport(text = "No students in the list", modifier = Modifier.padding(horizontal = 16.dp))
    }
}

/**
 * Body of the report card. Reading easyAbove50Delegate.value here ties recomposition of this body
 * to that state.
 */
internal class ReportCardsContent(
    private val easyAbove50Delegate: State<List<DifficultQuestionInfo>>,
    private val viewModel: HomeworkReportViewModel
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        questionsRow: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Recompose unless the inputs are unchanged and the composer allows skipping
        if (changed and 81 xor 16 != 0 || !composer.skipping) {
            // An empty list shows a message instead of an empty question row.
            if (easyAbove50Delegate.value.isNotEmpty()) {
                // Each branch has its own group key, so switching between the list and the message
                // replaces the content instead of reusing it. Start and end calls must stay
                // paired.
                composer.startReplaceableGroup(1171597478)
                QuestionsRow(
                    Modifier.fillMaxWidth(),
                    easyAbove50Delegate.value,
                    viewModel.let(::QuestionsRowHandler),
                    composer,
                    70,
                    0
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1171598125)
                EmptyReport(
                    "No questions in the list",
                    Modifier.padding(horizontal = 16.dp),
                    0L,
                    null,
                    0f,
                    composer,
                    54,
                    28
                )
                composer.endReplaceableGroup()
            }
        } else {
            // Keeps the output already in place for this group.
            composer.skipToGroupEnd()
        }
    }
}
