/*
 * Lazy-list item for the correct-question card that also drives its PNG download. It wraps
 * CorrectQuestionCapture in CaptureToBitmapView and defines a download job that follows the same
 * steps as Above80DownloadSuspend. A LaunchedEffect keyed on the clicked flag, which
 * CapViewDownloadAction sets, starts that job. Success clears the flag; without storage permission
 * the bitmap is parked on the view model and a permission request is raised.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.AttemptedQuestionInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.permissions.PermissionConstants
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.CaptureToBitmapView
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CorrectQuestionItem(
    val isInteractive: Boolean,
    val correctQuestionCount: State<List<AttemptedQuestionInfo>>,
    val totalSubmissions: State<Int>,
    val correctQuestionDownloadCompleted: MutableState<Boolean>,
    val allowExcelReportsViaEmail: State<Boolean>,
    val totalQuestion: State<Int>,
    val viewModel: HomeworkReportViewModel,
    val correctQuestionDownloadClicked: MutableState<Boolean>,
    val coroutine:CoroutineScope,
    val regex: Regex,
    val context: Context,
    val permissionRequestState: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // Calling correctQuestionCaptureView() later yields the Bitmap handed to saveBitmapToPNG.
        // The CorrectQuestionCapture built here is invoked at once with () to emit the card.
        val correctQuestionCaptureView = CaptureToBitmapView(
            content = { CorrectQuestionCapture(
                isInteractive = isInteractive,
                correctQuestionCount = correctQuestionCount,
                totalSubmissions = totalSubmissions,
                correctQuestionDownloadCompleted = correctQuestionDownloadCompleted,
                allowExcelReportsViaEmail = allowExcelReportsViaEmail,
                totalQuestion = totalQuestion,
                viewModel,
                correctQuestionDownloadClicked
            )() }
        )
        // Rebuilt on each recomposition. It launches in the outer scope, not the effect's scope,
        // so a change of the effect key does not cancel a save already under way.
        val correctQuestionDownloadAction = {


            coroutine.launch {
                val correctQuestionCardName = "How many students got each question correct?".replace("*", "")
                viewModel.trackReportCardDownloadAttempted(
                    reportCardName = correctQuestionCardName,
                    reportCardFormat = "PNG"
                )
                // Reset before work so the flag turns true only after this run's save.
                correctQuestionDownloadCompleted.value = false
                // The file name is the view model's card name for this key followed by the current
                // epoch milliseconds, which keeps downloads apart unless two fall in the same
                // millisecond.
                val pendingCorrectQuestionData = viewModel.addToDownloadQueue(
                    fileName = viewModel.getReportCardName("HowManyStudentsGotQuestionCorrect") + System.currentTimeMillis(),
                    shareFileUri = null,
                    isDownloadCompleted = false,
                    reportType = "leaderboard_how_many_students_got_correct",
                    fileType = "png"
                )
                // Captured before the permission check so the same bitmap is either saved now or
                // kept for later.
                val correctQuestionCapView = correctQuestionCaptureView()
                if (PermissionConstants.checkStoragePermission(context)) {
                    viewModel.toggleDownloadBottomSheet(true)
                    val uri = FileUtils.saveBitmapToPNG(
                        bitmap = correctQuestionCapView,
                        contentResolver = context.contentResolver,
                        fileName = pendingCorrectQuestionData.fileName
                    )
                    // Updates the entry created above, matched by id, with the saved URI and
                    // completed state.
                    viewModel.updateDownloadQueue(
                        fileType = pendingCorrectQuestionData.fileType,
                        shareFileUri = uri,
                        isDownloadCompleted = true,
                        id = pendingCorrectQuestionData.id,
                        fileName = pendingCorrectQuestionData.fileName,
                        reportType = pendingCorrectQuestionData.reportType
                    )

                    correctQuestionDownloadCompleted.value = true
                    // Clearing the flag changes the effect key, so the effect restarts, its check
                    // fails and nothing is launched.
                    correctQuestionDownloadClicked.value = false
                    val correctQuestionCardNameDownloaded =  "How many students got each question correct?".replace("*", "")
                    viewModel.trackReportCardDownloaded(
                        reportCardName = correctQuestionCardNameDownloaded,
                        reportCardFormat = "PNG"
                    )

                } else {
                    // Keep the capture so the download can finish once storage permission is granted
                    viewModel.doNotAllowRefresh = true
                    pendingCorrectQuestionData.apply {
                        this.bitmap = correctQuestionCapView
                    }
                    // The clicked flag stays true here, so the effect does not run again until
                    // that flag changes.
                    viewModel.pendingDownloadData = pendingCorrectQuestionData
                    permissionRequestState.value = "android.permission.WRITE_EXTERNAL_STORAGE"
                }
            }

        }
        // Runs on first composition and on each change of the flag, and starts a download only
        // when the flag is true.
        LaunchedEffect(
            correctQuestionDownloadClicked.value,
        ){
            if (correctQuestionDownloadClicked.value) {
                correctQuestionDownloadAction()
            }
        }


    }
}
