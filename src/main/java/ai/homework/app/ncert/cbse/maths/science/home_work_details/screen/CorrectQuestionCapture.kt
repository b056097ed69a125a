package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.AttemptedQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.primary
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.secondaryText
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.BarsContent
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportCards
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Card content that CorrectQuestionItem draws on screen and also captures into a bitmap through
 * CaptureToBitmapView.
 */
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
    @Composable
    override fun invoke() {
        ReportCards(
            title = "How many students got each question correct?",
            description = if (isInteractive) "This is best result & students re-attempt quiz" else "",
            isDataAvailable =  !correctQuestionCount.value.isEmpty() && totalSubmissions.value != 0,
            tableContent = {
                BarsContent(
                    title = "Correct Answers",
                    subTitle = "(Tap on a question to see details)",
                    totalQuestion = totalQuestion.value,
                    questionCount = correctQuestionCount.value,
                    isGradient = true,
                    primaryColorStatusBar = primary,
                    secondaryColorStatusBar = secondaryText,
                    totalSubmissions = totalSubmissions.value
                )
            },
            isDownloadCompleted = correctQuestionDownloadCompleted.value,
            allowExcelReportsViaEmail = allowExcelReportsViaEmail.value,
            downloadClick = CapViewDownloadAction(viewModel,correctQuestionDownloadClicked),
            excelDownloadClick = CapViewExcelAction(viewModel),
        )
    }
}
