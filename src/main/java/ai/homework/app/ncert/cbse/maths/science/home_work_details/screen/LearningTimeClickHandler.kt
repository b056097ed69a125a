/*
 * Saves the learning-time leaderboard as a PNG once the download flag is set, or holds it back
 * until storage permission is granted. The work is launched in the receiver scope, so it is not
 * tied to the caller's coroutine. A download-queue entry is created first and the view is captured
 * to a bitmap. Then either the file is written and the entry marked complete, or the bitmap and
 * entry are stored on the view model and a permission request is raised.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.permissions.PermissionConstants
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import android.Manifest
import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.text.Regex

/**
 * Returns at once when the flag is false. That happens on first composition and again after a
 * successful save clears the flag.
 */
internal suspend fun CoroutineScope.handleLearningTimeClick(
    viewModel: HomeworkReportViewModel,
    regex: Regex,
    capView: () -> Bitmap,
    context: Context,
    permissionRequestState: MutableState<String>,
    isLearningTimeDownloadCompleted: MutableState<Boolean>,
    isLearningTimeDownloadClicked: MutableState<Boolean>,
) {
    if (isLearningTimeDownloadClicked.value) {
        launch {
            viewModel.trackReportCardDownloadAttempted(
                "Student’s leaderboard on learning effort by them (how much they studied?)".replace("*", ""),
                "PNG"
            )
            
            // Reset so that a completed state left from an earlier download is not kept while this
            // one runs.
            isLearningTimeDownloadCompleted.value = false
            // The file name is the title with every regex match removed, plus the current time in
            // milliseconds. Downloads made at different moments therefore get different names.
            val pendingQueueData =
                viewModel.addToDownloadQueue(
                    regex.replace(
                        "Student’s leaderboard on learning effort by them (how much they studied?)",
                        ""
                    ) + System.currentTimeMillis(),
                    null,
                    false,
                    reportType = "learning_time",
                    fileType = "png"
                )
            // The bitmap is captured before the permission check so the same image can be saved
            // now or kept for after the grant.
            val bitmap = capView.invoke()
            if (PermissionConstants.checkStoragePermission(context)) {
                viewModel.toggleDownloadBottomSheet(true)
                val uri = FileUtils.saveBitmapToPNG(
                    bitmap,
                    context.contentResolver,
                    pendingQueueData.fileName
                )
                viewModel.updateDownloadQueue(
                    fileType = pendingQueueData.fileType,
                    shareFileUri = uri,
                    isDownloadCompleted = true,
                    id = pendingQueueData.id,
                    fileName = pendingQueueData.fileName,
                    reportType = pendingQueueData.reportType
                )
                isLearningTimeDownloadCompleted.value = true
                // Clearing the flag re-keys the effect that called this handler. That rerun finds
                // the flag false and does nothing.
                isLearningTimeDownloadClicked.value = false
                
                viewModel.trackReportCardDownloaded(
                    "Student’s leaderboard on learning effort by them (how much they studied?)".replace("*", ""),
                    "PNG"
                )
            } else {
                // Without permission nothing is written. The entry keeps the bitmap and becomes
                // the pending download, and the permission name is written to
                // permissionRequestState.
                viewModel.doNotAllowRefresh = true
                pendingQueueData.bitmap = bitmap
                viewModel.pendingDownloadData = pendingQueueData
                permissionRequestState.value = Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
        }
    }
}
