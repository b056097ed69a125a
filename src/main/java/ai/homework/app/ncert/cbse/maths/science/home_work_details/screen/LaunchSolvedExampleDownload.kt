/*
 * Runs the PNG download of the solved-example report card while the clicked flag is set. It logs
 * the attempt, queues a download entry and captures the card as a bitmap. With storage permission
 * it saves the file, updates the queue entry and sets the completion flag. Without permission it
 * stores the entry and bitmap on the view model and posts a permission request through the shared
 * state.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.permissions.PermissionConstants
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import kotlin.text.Regex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the PNG download of the solved-example report card once its download button was clicked. */
internal fun launchSolvedExampleDownload(
    coroutine: CoroutineScope,
    viewModel: HomeworkReportViewModel,
    regex: Regex,
    capturePreviewView: () -> Bitmap,
    context: Context,
    permissionRequestState: MutableState<String>,
    isSolvedExampleReadDownloadCompleted: MutableState<Boolean>,
    isSolvedExampleReadDownloadClicked: MutableState<Boolean>
) {
    // When the flag is false, nothing is launched. The call returns at once either way, so the
    // work finishes later inside the coroutine.
    if (isSolvedExampleReadDownloadClicked.value) {
        coroutine.launch {
            val requestType = "solved_example_read"
            val reportCardTitle = "Student\u2019s leaderboard on reading the solved examples"
            viewModel.trackReportCardDownloadAttempted(
                reportCardTitle, "PNG"
            )
            // The completion flag is reset first, so a finished earlier download does not leave it
            // true while this one is pending.
            isSolvedExampleReadDownloadCompleted.value = false
            //create report item in download queue -
            val downloadEntity = viewModel.addToDownloadQueue(
                regex.replace(reportCardTitle, "")
                        + System.currentTimeMillis(),
                null,
                false,
                requestType,
                "png"
            )

            // The bitmap is captured before the permission check so that the pending entry in the
            // else branch can carry it.
            val bitmap = capturePreviewView()

            val hasPermission = PermissionConstants.checkStoragePermission(context)
            if (hasPermission) {
                //Loading state
                viewModel.toggleDownloadBottomSheet(
                    true
                )
                //save the captured card as PNG
                val file = FileUtils.saveBitmapToPNG(bitmap, context.contentResolver, downloadEntity.fileName)
                //for updating download queue
                viewModel.updateDownloadQueue(
                    downloadEntity.fileType,
                    file,
                    true,
                    downloadEntity.id,
                    downloadEntity.fileName,
                    downloadEntity.reportType,
                )
                isSolvedExampleReadDownloadCompleted.value = true
                // The click flag is cleared only on this path, so it stays true while a permission
                // request is outstanding.
                isSolvedExampleReadDownloadClicked.value = false
                // Track PNG download
                viewModel.trackReportCardDownloaded(
                    reportCardTitle,
                    "PNG"
                )
            } else {
                viewModel.doNotAllowRefresh = true
                downloadEntity.bitmap = bitmap
                viewModel.pendingDownloadData = downloadEntity
                permissionRequestState.value =
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            }
        }
    }
}
