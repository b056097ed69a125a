/*
 * Runs one PNG download of the above-80 report card. It logs the attempt, adds a pending entry to
 * the view model's download queue and captures the card as a bitmap. With storage permission it
 * saves the file and marks the entry complete; otherwise it parks the bitmap on the view model and
 * raises a permission request.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.permissions.PermissionConstants
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class Above80DownloadSuspend(
    val viewModel: HomeworkReportViewModel,
    val regex: Regex,
    val capView: () -> Bitmap,
    val context: Context,
    val permissionRequestState: MutableState<String>,
    val isAbove80DownloadCompleted: MutableState<Boolean>,
    val above80DownloadClicked: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val above80CardName = "Which students were able * to do almost everything?*".replace("*", "")
        viewModel.trackReportCardDownloadAttempted(
            reportCardName = above80CardName,
            reportCardFormat = "PNG"
        )
        // Reset first so the flag reads true only after this run's save finishes.
        isAbove80DownloadCompleted.value = false
        // The entry is created before the capture so its id and file name can be reused by
        // updateDownloadQueue or by the permission path. The file name is the regex-stripped title
        // followed by the current epoch milliseconds.
        val pendingAbove80Data = viewModel.addToDownloadQueue(
            fileName = regex.replace("Which students were able * to do almost everything?*", "") + System.currentTimeMillis(),
            shareFileUri = null,
            isDownloadCompleted = false,
            reportType = "leaderboard_above_80",
            fileType = "png"
        )
        // Captured before the permission check so one image serves both branches.
        val time = capView()
        if (PermissionConstants.checkStoragePermission(context)) {
            viewModel.toggleDownloadBottomSheet(true)
            val uri = FileUtils.saveBitmapToPNG(
                bitmap = time,
                contentResolver = context.contentResolver,
                fileName = pendingAbove80Data.fileName
            )
            // Rewrites the same queue entry, matched by id, with the saved URI and completed
            // state.
            viewModel.updateDownloadQueue(
                fileType = pendingAbove80Data.fileType,
                shareFileUri = uri,
                isDownloadCompleted = true,
                id = pendingAbove80Data.id,
                fileName = pendingAbove80Data.fileName,
                reportType = pendingAbove80Data.reportType
            )


            isAbove80DownloadCompleted.value = true
            // Cleared after success so a later check by Above80DownloadCheck does not launch
            // another download.
            above80DownloadClicked.value = false
            val above80CardNameDownloaded =  "Which students were able * to do almost everything?*".replace("*", "")
            viewModel.trackReportCardDownloaded(
                reportCardName = above80CardNameDownloaded,
                reportCardFormat = "PNG"
            )

        } else {
            // Keep the capture so the download can finish once storage permission is granted
            viewModel.doNotAllowRefresh = true
            pendingAbove80Data.apply {
                this.bitmap = time
            }
            // In this branch the clicked flag is left as it was, and the queue entry stays
            // incomplete.
            viewModel.pendingDownloadData = pendingAbove80Data
            permissionRequestState.value = "android.permission.WRITE_EXTERNAL_STORAGE"
        }
    }
}
