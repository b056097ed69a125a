/*
 * Builds the correct-question report card that CorrectQuestionItem captures as a bitmap. Each
 * State is read during composition, so the card recomposes when counts, totals or flags change. It
 * passes the bar chart content and the two click handlers to ReportCards.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.AttemptedQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportContentBar
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportCards
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class CorrectQuestionCapture(
    val isInteractive: Boolean,
    val correctQuestionCount: State<List<AttemptedQuestionInfo>>,
    val totalSubmissions: State<Int>,
    val correctQuestionDownloadCompleted: MutableState<Boolean>,
    val allowExcelReportsViaEmail: State<Boolean>,
    val totalQuestion: State<Int>,
    val viewModel: HomeworkReportViewModel,
    val correctQuestionDownloadClicked: MutableState<Boolean>
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        // The download button shows only when the list has at least one entry and submissions are
        // non-zero; for example, an empty list or zero submissions hides it. The subtitle is blank
        // unless isInteractive is true. New CapViewDownloadAction and CapViewExcelAction objects
        // are built on every recomposition.
        ReportCards(
            title = "How many students got each question correct?",
            subtitle = if (isInteractive) "This is best result & students re-attempt quiz" else "",
            showDownloadButton =  !correctQuestionCount.value.isEmpty() && totalSubmissions.value != 0,
            content = {
                ReportContentBar(
                    totalQuestion = totalQuestion.value,
                    list = correctQuestionCount.value,
                    totalSubmissions = totalSubmissions.value
                )
            },
            isDownloadingCompleted = correctQuestionDownloadCompleted.value,
            allowExcelReportsViaEmail = allowExcelReportsViaEmail.value,
            onImageDownloadClicked = CapViewDownloadAction(viewModel,correctQuestionDownloadClicked),
            onExcelDownloadClicked = CapViewExcelAction(viewModel),
        )
    }
}
