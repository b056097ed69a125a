/*
 * Builds two report cards for a lazy list on the homework report screen: a card for students below
 * 30 and a leaderboard card, each of which can be saved as a PNG image or requested as an Excel
 * report. Each card is rendered inside CaptureToBitmapView, which yields a capture function that
 * is handed to a download routine. The download is driven by a MutableState click flag: tapping
 * the image button sets it, a LaunchedEffect keyed on that flag runs the routine, and the routine
 * clears the flag once it is done. The Excel button sets the view model's excelReportRequestType
 * and opens its bottom sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.CaptureToBitmapView
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportCards
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherLeaderboardResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.EmptyReport
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.ReportContentTable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Draws the below-30 card and wires its image download through Below30DownloadClick and
 * Below30DownloadEffect. The download button is hidden when below30State holds no rows, so an
 * empty table cannot be exported.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LazyItemScope.CaptureReportItem(
    viewModel: HomeworkReportViewModel,
    isBelow30DownloadCompletedState: MutableState<Boolean>,
    below30State: State<List<List<String>>>,
    below30DownloadClickedState: MutableState<Boolean>,
    coroutine: CoroutineScope,
    regex: Regex,
    context: Context,
    permissionRequestState: MutableState<String>,
    allowExcelReportsViaEmailState: State<Boolean>,
) {
    // Renders the report card and returns a function that captures it as a bitmap
    val capView = CaptureToBitmapView {
        //DownloadReportCard
        ReportCards(
            title = "Which students were * not able to do most questions?*",
            subtitle = viewModel.subtitleBelow30,
            content = { Below30TableContent(
                below30 = below30State
            )(this) },
            onImageDownloadClicked = Below30DownloadClick(
                below30DownloadClicked = below30DownloadClickedState,
                viewModel = viewModel
            ),
            onExcelDownloadClicked = {
                // Add tracking before opening bottom sheet
                viewModel.trackReportCardDownloadClicked(
                    viewModel.getReportCardName("leaderboard_below_30")
                )
                viewModel.excelReportRequestType = "leaderboard_below_30"
                viewModel.toggleExcelBottomSheet(true)
            },
            modifier = Modifier.fillMaxWidth(),
            isDownloadingCompleted = isBelow30DownloadCompletedState.value,
            showDownloadButton = below30State.value.isNotEmpty(),
            allowExcelReportsViaEmail = allowExcelReportsViaEmailState.value
        )
    }

    // The key is the click flag, so the effect restarts every time the flag flips, whether it is
    // set by a tap or cleared after a download.
    LaunchedEffect(
        key1 = below30DownloadClickedState.value
    ) {
        // Below30DownloadEffect is constructed and then called at once with the trailing (), so
        // each restart builds a fresh instance from the current states and capView.
        Below30DownloadEffect(
            coroutine = coroutine,
            viewModel = viewModel,
            regex = regex,
            context = context,
            permissionRequestState = permissionRequestState,
            isBelow30DownloadCompleted = isBelow30DownloadCompletedState,
            below30DownloadClicked = below30DownloadClickedState,
            capView = capView
        )()
    }
}

/**
 * Renders the leaderboard card as an invokable object, and is called with the enclosing
 * LazyItemScope. The constructor states are read during composition, so changing them recomposes
 * the card. The download-clicked and download-completed states are shared with
 * leaderboardDownloadCheck, which reads and resets them.
 */
internal class CaptureReportItem(
    private val viewModel: HomeworkReportViewModel,
    private val isInteractive: Boolean,
    private val isWorksheetHw: Boolean,
    private val allowLateSubmission: Boolean,
    private val isLeaderboardReportDownloadCompleted: MutableState<Boolean>,
    private val below100: State<List<List<String>>>,
    private val worksheetTeacherLeaderboard: State<UIState<WorksheetTeacherLeaderboardResponse>>,
    private val totalCorrectQuestion: State<Int>,

    private val totalTrophies: State<Int>,
    private val leaderboardDownloadClicked: MutableState<Boolean>,
    private val coroutine: CoroutineScope,
    private val regex: Regex,
    private val context: Context,
    private val permissionRequestState: MutableState<String>,
    private val allowExcelReportsViaEmail: State<Boolean>
    ) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // capView is the function that turns this rendered card into a Bitmap.
        // leaderboardDownloadCheck calls it, so what is saved is exactly what this block composes.
        val capView = CaptureToBitmapView {
            ReportCards(
                modifier = Modifier.fillMaxWidth(),
                isDownloadingCompleted = isLeaderboardReportDownloadCompleted.value,
                title = if(viewModel.homeworkType == "quiz")"Students leaderboard on correct questions & marks."
                else if(isInteractive) "Student’s leaderboard on correct questions & trophies won"
                else if (isWorksheetHw) "Student’s leaderboard on attempted & correct MCQs" else "Students leaderboard on correct questions",
                subtitle = if (allowLateSubmission) "Students with * have submitted post deadline" else "",
                // Without a below-100 list, downloading depends on the worksheet leaderboard having entries
                showDownloadButton = below100.value.isEmpty().let {
                    // For example, if below100 is empty and the worksheet data is null or has an
                    // empty leaderboard, the result is false and the button is hidden. If below100
                    // has any rows, the result is true regardless of the worksheet data.
                    if (it) {
                        val tableData =
                            worksheetTeacherLeaderboard.value.data?.leaderboard.let {
                                it != null && it.isNotEmpty()
                            }
                        tableData
                    } else true
                },
                allowExcelReportsViaEmail = allowExcelReportsViaEmail.value,
                onImageDownloadClicked = {
                    viewModel.trackReportCardDownloadClicked(viewModel.getReportCardName(if(isWorksheetHw)"leaderboard_worksheet_homework" else "leaderboard_below_100"))
                    leaderboardDownloadClicked.value = true
                },
                onExcelDownloadClicked = {
                    if (below100.value.isNotEmpty()) {
                        // When below100 is empty and this is not a worksheet homework, neither
                        // branch assigns, so whatever request type was stored earlier, for example
                        // by the below-30 card, is the one that is tracked and sent to the sheet.
                        viewModel.excelReportRequestType = "leaderboard_below_100"
                    } else if (isWorksheetHw) {
                        viewModel.excelReportRequestType =
                            "leaderboard_worksheet_homework"
                    }
                    viewModel.trackReportCardDownloadClicked(viewModel.getReportCardName(viewModel.excelReportRequestType))
                    viewModel.toggleExcelBottomSheet(true)
                },
                content = {
                    if (below100.value.isNotEmpty())
                        ReportContentTable(
                            headers = if(viewModel.homeworkType == "quiz")listOf("Name", "Correct Questions", "Marks")
                            else if(isInteractive) listOf("Name", "Correct Questions\n(Out of ${totalCorrectQuestion.value})", "Trophies\n(Out of ${totalTrophies.value})")
                            else listOf("Name", "MCQ Correct Questions"),
                            data = below100.value,
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            showTrophie = isInteractive,
                            textWeight = if (isInteractive) 0.35f else 0f
                        )
                    else {
                        // The worksheet table is shown only when the leaderboard request has
                        // finished, has no error message and returned at least one entry. A
                        // loading or failed request falls through to the empty message.
                        if (isWorksheetHw && !worksheetTeacherLeaderboard.value.isLoading && worksheetTeacherLeaderboard.value.error.isBlank() && worksheetTeacherLeaderboard.value.data.let {
                                it != null && it.leaderboard.isNotEmpty()
                            }) {
                            // Both column headers take their total from the first entry, so every
                            // row is assumed to share the same question count. The non-null data
                            // is guaranteed by the condition above.
                            val totalQuestions = worksheetTeacherLeaderboard.value.data!!.leaderboard[0].totalQuestions
                            ReportContentTable(
                                headers = listOf("Name", "Attempted\n(Out of $totalQuestions)", "Correct MCQs\n(Out of $totalQuestions)"),
                                data = worksheetTeacherLeaderboard.value.data!!.leaderboard.map { student ->
                                    listOf(
                                        student.name,
                                        student.totalAttempted.toString(),
                                        student.totalCorrect.toString(),
                                    )
                                }.toList(),
                                modifier = Modifier.fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                showTrophie = false,
                                textWeight = 0.35f
                            )
                        }
                        else  {
                            // Reached when below100 is empty and the card is either not a
                            // worksheet homework or its leaderboard is loading, failed or empty.
                            EmptyReport(message = "No students in the list",
                                modifier = Modifier.padding(horizontal = 16.dp))

                        }
                    }
                }
            )
        }
        // The effect restarts whenever the click flag changes. When leaderboardDownloadCheck later
        // resets the flag to false, this effect runs once more and returns without doing anything.
        LaunchedEffect(leaderboardDownloadClicked.value) {
            leaderboardDownloadCheck(
                coroutine = coroutine,
                viewModel = viewModel,
                interactive = isInteractive,
                worksheetHomework = isWorksheetHw,
                regex = regex,
                capView = capView,
                context = context,
                permissionRequestState = permissionRequestState,
                isLeaderboardReportDownloadCompletedState = isLeaderboardReportDownloadCompleted,
                leaderboardDownloadClickedState = leaderboardDownloadClicked
            )
        }
    }
}
