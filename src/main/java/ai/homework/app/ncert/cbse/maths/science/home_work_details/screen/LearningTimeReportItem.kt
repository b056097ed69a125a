/*
 * Holds two list-item builders for the learning-time report. Each wraps the report cards in a
 * bitmap capture view and ties a LaunchedEffect to the download click flag. The lambda form passes
 * the leaderboard response to learningTimeReportCards and hands off to
 * launchLearningTimeDownloadIfClicked. The composable form passes table rows and calls
 * handleLearningTimeClick directly. In both, the click callback sets the flag, the effect runs,
 * and a successful save clears the flag.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherLeaderboardResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.CaptureToBitmapView
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.text.Regex

/**
 * Returns LazyItemScope content instead of being a composable itself, and the capture view is
 * rebuilt each time the lambda runs.
 */
fun learningTimeReportItem(
        allowLateSubmission: Boolean,
        isLearningTimeDownloadCompleted: MutableState<Boolean>,
        isInteractive: Boolean,
        viewModel: HomeworkReportViewModel,
        isLearningTimeDownloadClicked: MutableState<Boolean>,
        coroutineScope: CoroutineScope,
        regex: Regex,
        context: Context,
        permissionRequestState: MutableState<String>,
        worksheetTeacherLeaderboard: State<UIState<WorksheetTeacherLeaderboardResponse>>,
        allowExcelReportsViaEmail: State<Boolean>,
    ): @Composable (LazyItemScope.() -> Unit) = {
        // Create a capture view for the report
        val capView =
                CaptureToBitmapView(content =
                    learningTimeReportCards(
                            allowLateSubmission,
                            isLearningTimeDownloadCompleted,
                            isInteractive,
                            viewModel,
                            isLearningTimeDownloadClicked,
                            worksheetTeacherLeaderboard,
                            allowExcelReportsViaEmail
                    )
                )
        // Handle the download of the report whenever the click flag changes
        LaunchedEffect(
                key1 = isLearningTimeDownloadClicked.value,
                block = {
                        launchLearningTimeDownloadIfClicked(
                                coroutineScope,
                                viewModel,
                                regex,
                                capView,
                                context,
                                permissionRequestState,
                                isLearningTimeDownloadCompleted,
                                isLearningTimeDownloadClicked
                        )
                }
        )
    }

@Composable
fun LazyItemScope.LearningTimeReportItem(
    isLearningTimeDownloadCompleted: MutableState<Boolean>,
    viewModel: HomeworkReportViewModel,
    isLearningTimeDownloadClicked: MutableState<Boolean>,
    coroutine: CoroutineScope,
    regex: Regex,
    context: Context,
    permissionRequestState: MutableState<String>,
    learningTime: State<List<List<String>>>,
    allowExcelReportsViaEmail: State<Boolean>
) {
    // capView is handed to the click handler, which calls it only at save time to get the current
    // bitmap.
    val capView = CaptureToBitmapView(learningTimeReportCards(isLearningTimeDownloadCompleted,viewModel,isLearningTimeDownloadClicked,learningTime,allowExcelReportsViaEmail))

    // Because the effect is keyed on the flag value, it restarts whenever the flag flips. It also
    // runs once on entry, when the false flag makes the handler do nothing.
    LaunchedEffect(isLearningTimeDownloadClicked.value) {
        // The handler launches in coroutine rather than in the effect's own scope. The save
        // therefore keeps running when clearing the flag restarts this effect and cancels its
        // scope.
        coroutine.handleLearningTimeClick(viewModel,regex,capView,context,permissionRequestState,isLearningTimeDownloadCompleted,isLearningTimeDownloadClicked)
    }
}
