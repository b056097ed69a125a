/*
 * Builds the Learning Time report card as a composable lambda, in two overloads. The first reads
 * the leaderboard UIState and derives both the table rows and the download-button visibility from
 * it. The second takes ready-made rows and hands the table and click handlers to helper functions.
 * In both, the image button only tracks the click and sets a shared flag, which
 * launchLearningTimeDownloadIfClicked then turns into the PNG export. In the first, the Excel
 * button stores the request type on the view model before opening the bottom sheet, so the sheet
 * knows which report to send.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherLeaderboardResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.EmptyReport
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportContentTable
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportCards
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Produces the Learning Time report-card block for the worksheet leaderboard tab.
 *
 * Rendering rules:
 * 1) While loading, on error or without learning time entries, an empty report is shown.
 * 2) If data exists, formats `learningTime` rows as `name + duration minutes` into [ReportContentTable].
 * 3) The late submission note is shown only when late submissions are allowed.
 * 4) PNG download and Excel export are triggered through the [ReportCards] callbacks.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun learningTimeReportCards(
    allowLateSubmission: Boolean,
    islearningTimeReportDownloadCompleted: MutableState<Boolean>,
    isInteractive: Boolean,
    viewModel: HomeworkReportViewModel,
    learningTimeDownloadClicked: MutableState<Boolean>,
    worksheetTeacherLeaderboard: State<UIState<WorksheetTeacherLeaderboardResponse>>,
    allowExcelReportsViaEmail: State<Boolean>
): @Composable () -> Unit {
    // The state values are read inside the returned lambda, not when it is built, so the card
    // recomposes when the leaderboard, the completion flag or the email setting changes.
    return {
        // Button visibility only asks whether learning-time rows exist. Unlike the table check, it
        // ignores isLoading and error, so data still held during a reload or alongside an error
        // keeps the button visible.
        val hasLearningTime = worksheetTeacherLeaderboard.value.data?.learningTime?.isNotEmpty() == true
        ReportCards(
            title = "Student’s leaderboard on learning effort by them (how much they studied?)",
            subtitle = if (allowLateSubmission) "Students with * have submitted post deadline" else "",
            content = {
                val isReportLoaded = worksheetTeacherLeaderboard.value.let {
                    // Every condition must hold before the table is drawn. An empty learningTime
                    // list falls through to the empty message just as loading or an error does.
                    !it.isLoading && it.error.isBlank() && it.data != null && it.data?.learningTime?.isNotEmpty() == true
                }
                if (isReportLoaded) {
                    // Non-null here because isReportLoaded already required data to be present.
                    val performanceList = worksheetTeacherLeaderboard.value.data!!
                    // The newline splits the second header over two lines.
                    val columnHeaderList = listOf("Name", "Total Learning\ntime")
                    val rawLearningTimeList = performanceList.learningTime?.map {
                        // Each entry becomes a two-cell row in header order; for example, name "A"
                        // with duration 45 gives ["A", "45 minutes"].
                        listOf(it.name, "${it.duration} minutes")
                    }.orEmpty()
                    ReportContentTable(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        data = rawLearningTimeList,
                        headers = columnHeaderList,
                        textWeight = if (isInteractive)
                            0.35f
                        else 0.0f
                    )
                } else {
                    // Shown for loading and error states too, not only for an empty list, so this
                    // message also appears while data is still arriving.
                    EmptyReport(
                        message = "No students in the list",
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
            },
            onImageDownloadClicked = {
                viewModel.trackReportCardDownloadClicked(
                    reportCardName = viewModel.getReportCardName(
                        "learning_time_worksheet_homework"
                    )
                )
                learningTimeDownloadClicked.value = true
            },
            modifier = Modifier.fillMaxWidth(),
            isDownloadingCompleted = islearningTimeReportDownloadCompleted.value,
            showSubText = allowLateSubmission,
            showDownloadButton = hasLearningTime,
            allowExcelReportsViaEmail = allowExcelReportsViaEmail.value,
            onExcelDownloadClicked = {
                viewModel.trackReportCardDownloadClicked(
                    reportCardName = viewModel.getReportCardName(
                        "learning_time_worksheet_homework"
                    )
                )
                viewModel.excelReportRequestType = "learning_time_worksheet_homework"
                viewModel.toggleExcelBottomSheet(visible = true)
            }
        )
    }
}

/**
 * Builds the learning-time card. The title literal also appears in the download handler's tracking
 * and file-name strings. showDownloadButton uses the same emptiness test as the table, and reading both
 * flag values here recomposes the card when they change.
 */
@OptIn(ExperimentalMaterialApi::class)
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
            title = reportTitle,
            subtitle = description,
            content = learningTimeTable(learningTime),
            onImageDownloadClicked =
                learningTimeDownloadClick(viewModel, isLearningTimeDownloadClicked),
            onExcelDownloadClicked = learningTimeEmailClick(viewModel),
            modifier = Modifier.fillMaxWidth(),
            isDownloadingCompleted = isLearningTimeDownloadCompleted.value,
            showSubText = false,
            showDownloadButton = learningTime.value.isNotEmpty(),
            allowExcelReportsViaEmail = allowExcelReportsViaEmail.value,
        )
    }
