package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportCards
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * Builds the learning-time card. The title literal also appears in the download handler's tracking
 * and file-name strings. contentExists uses the same emptiness test as the table, and reading both
 * flag values here recomposes the card when they change.
 */
fun learningTimeReportCards(
        isLearningTimeDownloadCompleted: MutableState<Boolean>,
        viewModel: HomeworkReportViewModel,
        isLearningTimeDownloadClicked: MutableState<Boolean>,
        learningTime: State<List<List<String>>>,
        allowExcelReportsViaEmail: State<Boolean>,
    ): @Composable (() -> Unit) = {
        val reportTitle =
            "Student’s leaderboard on learning effort by them (how much they studied?)"
        val description = ""
        ReportCards(
            reportTitle = reportTitle,
            description = description,
            contentReport = learningTimeTable(learningTime),
            onDownloadReport =
                learningTimeDownloadClick(viewModel, isLearningTimeDownloadClicked),
            onEmailReport = learningTimeEmailClick(viewModel),
            modifier = Modifier.fillMaxWidth(),
            areReportsDownloaded = isLearningTimeDownloadCompleted.value,
            isRateAssignmentEnable = false,
            contentExists = learningTime.value.isNotEmpty(),
            allowExcelReportsViaEmail = allowExcelReportsViaEmail.value,
        )
    }
