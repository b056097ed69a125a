/*
 * Turns a click on the learning-time report card's download button into a PNG export. The card
 * itself only sets learningTimeDownloadClicked. This function checks that flag, records the
 * attempt, creates a download-queue entry and captures the card with capView. With storage
 * permission it writes the file at once and reports the result back to the queue. Without it, it
 * parks the entry and bitmap on the view model and asks for WRITE_EXTERNAL_STORAGE through
 * permissionRequestState.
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

/**
 * Exports the captured learning time report card as a PNG through the shared download queue
 * once its download button was clicked.
 *
 * Behavior:
 * 1) Does nothing unless [learningTimeDownloadClicked] is set.
 * 2) Enqueues a download entry, then either writes the PNG immediately when storage permission
 *    is granted, or keeps the bitmap as pending download data and requests the permission.
 */
internal fun launchLearningTimeDownloadIfClicked(
    coroutine: CoroutineScope,
    viewModel: HomeworkReportViewModel,
    timestampSuffixRegex: Regex,
    capView: () -> Bitmap,
    context: Context,
    permissionRequestState: MutableState<String>,
    islearningTimeReportDownloadCompleted: MutableState<Boolean>,
    learningTimeDownloadClicked: MutableState<Boolean>,
) {
    // Early exit, so the coroutine and the view capture run only after a click has set the flag.
    if (!learningTimeDownloadClicked.value) return
    coroutine.launch {
        viewModel.trackReportCardDownloadAttempted(
            reportCardName = "Student’s leaderboard on learning effort by them (how much they studied?)".replace("*", ""),
            reportCardFormat = "PNG"
        )
        // Cleared before the work starts so the card shows the download as unfinished until the
        // granted branch sets it back to true.
        islearningTimeReportDownloadCompleted.value = false

        // The regex strips any timestamp suffix from the title before a fresh currentTimeMillis is
        // appended, so each attempt gets its own file name.
        val downloadData = viewModel.addToDownloadQueue(
            "Student’s leaderboard on learning effort by them (how much they studied?)".replace(timestampSuffixRegex, "") + System.currentTimeMillis(),
            null,
            false,
            "learning_time_worksheet_homework",
            "png"
        )
        // Captured after the queue entry exists; both the immediate save and the pending path use
        // this same bitmap.
        val bitmap = capView()

        if (PermissionConstants.checkStoragePermission(context)) {
            viewModel.toggleDownloadBottomSheet(true)

            val fileSavedSuccessfully = FileUtils.saveBitmapToPNG(
                bitmap, context.contentResolver, downloadData.fileName
            )
            // Passes the actual save result for this entry's id, so a failed write is recorded
            // against the entry instead of being reported as a success.
            viewModel.updateDownloadQueue(
                downloadData.fileType,
                fileSavedSuccessfully,
                true,
                downloadData.id,
                downloadData.fileName,
                downloadData.reportType
            )
            // Set on this branch even when the save failed; clearing the click flag next makes
            // later calls return early.
            islearningTimeReportDownloadCompleted.value = true
            learningTimeDownloadClicked.value = false
            viewModel.trackReportCardDownloaded(
                "Student’s leaderboard on learning effort by them (how much they studied?)".replace("*", ""),
                "PNG"
            )
        } else {
            viewModel.doNotAllowRefresh = true
            // The bitmap travels with the pending entry, so the image kept is the one captured at
            // click time.
            downloadData.bitmap = bitmap
            viewModel.pendingDownloadData = downloadData
            permissionRequestState.value = Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
    }
}
