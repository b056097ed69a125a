/*
 * Turns a pending image-download click for the concept-read leaderboard into a saved PNG. It adds
 * a download-queue entry, captures the card as a bitmap, and then takes one of two paths. With
 * storage permission it writes the image through the content resolver. Without it, it parks the
 * image on the view model and publishes the permission to request. Compose MutableState flags
 * carry the click and completion status between the screen and this coroutine.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.permissions.PermissionConstants
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.text.Regex

/**
 * Does nothing unless isConceptReadDownloadClicked is true; each call made while it is true
 * launches its own child coroutine in the receiver scope.
 */
suspend fun CoroutineScope.launchConceptReadDownloadIfClicked(
    viewModel: HomeworkReportViewModel,
    regex: Regex,
    capView: () -> Bitmap,
    context: Context,
    permissionRequestState: MutableState<String>,
    isConceptReadDownloadCompleted: MutableState<Boolean>,
    isConceptReadDownloadClicked: MutableState<Boolean>
) {
    if (isConceptReadDownloadClicked.value == true) {
        launch {
            viewModel.trackReportCardDownloadAttempted("Student\u2019s leaderboard on reading the concept explanation", "PNG")
            // Reset before any work so the card reports an unfinished download; only the
            // permission-granted branch sets it back to true.
            isConceptReadDownloadCompleted.value = false
            // The name is the title with every regex match removed, followed by the current epoch
            // milliseconds, so downloads started in different milliseconds get different names.
            val downloadInfo = viewModel.addToDownloadQueue(
                fileName = "${
                    regex.replace(
                        "Student\u2019s leaderboard on reading the concept explanation",
                        ""
                    )
                }${System.currentTimeMillis()}",
                null,
                false, "concept_read", "png",
            )
            // Captured before the permission check so the same image can be saved now or kept for
            // the deferred save.
            val bitmap = capView()
            if (PermissionConstants.checkStoragePermission(context)) {
                viewModel.toggleDownloadBottomSheet(true)
                val uri = FileUtils.saveBitmapToPNG(
                    bitmap,
                    context.contentResolver,
                    downloadInfo.fileName
                )

                // Hands the saved uri back to the queue, identifying the entry by the id, name,
                // type and report type returned from addToDownloadQueue.
                viewModel.updateDownloadQueue(
                    downloadInfo.fileType, uri, true, downloadInfo.id,
                    downloadInfo.fileName, downloadInfo.reportType
                )
                isConceptReadDownloadCompleted.value = true
                // Clearing the click flag after a successful save means a later call with the same
                // state launches nothing.
                isConceptReadDownloadClicked.value = false
                viewModel.trackReportCardDownloaded("Student\u2019s leaderboard on reading the concept explanation", "PNG")
            } else {
                // Nothing is written without permission: the entry, now carrying the bitmap, is
                // stored as pendingDownloadData and the permission string is published so the
                // screen can request it.
                viewModel.doNotAllowRefresh = true
                downloadInfo.bitmap = bitmap
                viewModel.pendingDownloadData = downloadInfo
                permissionRequestState.value =
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            }
        }
    }
}
