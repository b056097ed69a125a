/*
 * Saves the rendered leaderboard card as a PNG once the user has asked for it, and records the
 * download in the view model's queue and in its tracking. A queue entry is created first with no
 * URI. If storage permission is granted, the bitmap is written through the MediaStore and the
 * entry is updated to completed. If not, the bitmap and entry are parked in the view model and a
 * permission request is raised through shared state.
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

suspend fun leaderboardDownloadCheck(
    coroutine: CoroutineScope,
    viewModel: HomeworkReportViewModel,
    interactive: Boolean,
    worksheetHomework: Boolean,
    regex: Regex,
    capView: () -> Bitmap,
    context: Context,
    permissionRequestState: MutableState<String>,
    isLeaderboardReportDownloadCompletedState: MutableState<Boolean>,
    leaderboardDownloadClickedState: MutableState<Boolean>,
) {
    // Guarding on the flag matters because clearing it also restarts the caller's LaunchedEffect,
    // and without this check that restart would start a second download.
    if (leaderboardDownloadClickedState.value) {
        coroutine.launch {
            // The branch order matches the card's title chain, so a quiz takes precedence even
            // when interactive or worksheetHomework is true.
            val reportCardTitle = when {
                viewModel.homeworkType == "quiz" -> {
                    "Students leaderboard on correct questions & marks."
                }

                interactive -> {
                    "Student’s leaderboard on correct questions & trophies won"
                }

                worksheetHomework -> {
                    "Student’s leaderboard on attempted & correct MCQs"
                }

                else -> {
                    "Students leaderboard on correct questions"
                }
            }

            // Track the download attempt event
            viewModel.trackReportCardDownloadAttempted(
                reportCardName = reportCardTitle.replace("*", ""),
                reportCardFormat = "PNG"
            )

            // Marking the download as not completed before queueing makes the card show an
            // in-progress state until the save finishes.
            isLeaderboardReportDownloadCompletedState.value = false
            // The title is stripped by the given regex, and a millisecond timestamp is appended so
            // that repeated downloads of the same card get distinct file names.
            val downloadReportData = viewModel.addToDownloadQueue(
                fileName = reportCardTitle.replace(regex, "") + System.currentTimeMillis(),
                shareFileUri = null,
                isDownloadCompleted = false,
                reportType = if (worksheetHomework) {
                    "leaderboard_worksheet_homework"
                } else {
                    "leaderboard_below_100"
                },
                fileType = "png",
            )

            // The card is captured before the permission check so that the denied branch still has
            // a bitmap to keep for later.
            val downloadedBitmap: Bitmap = capView()

            if (PermissionConstants.checkStoragePermission(context)) {
                viewModel.toggleDownloadBottomSheet(true)
                val mediaStoreUri = FileUtils.saveBitmapToPNG(
                    downloadedBitmap,
                    context.contentResolver,
                    downloadReportData.fileName
                )
                // The same id, name, type and report type are reused so that the existing queue
                // entry is completed in place instead of a new one being added.
                viewModel.updateDownloadQueue(
                    fileType = downloadReportData.fileType,
                    shareFileUri = mediaStoreUri,
                    isDownloadCompleted = true,
                    id = downloadReportData.id,
                    fileName = downloadReportData.fileName,
                    reportType = downloadReportData.reportType
                )
                isLeaderboardReportDownloadCompletedState.value = true
                // Clearing the flag re-arms the button. The restarted effect then exits at the
                // guard above.
                leaderboardDownloadClickedState.value = false

                // Track the download success event
                viewModel.trackReportCardDownloaded(
                    reportCardName = reportCardTitle.replace("*", ""),
                    reportCardFormat = "PNG"
                )
            } else {
                // On denial the click flag stays true and the completed flag stays false. The
                // pending data, which now carries the bitmap, is whatever resumes the save after
                // permission is granted, and doNotAllowRefresh is set alongside it.
                viewModel.doNotAllowRefresh = true
                downloadReportData.bitmap = downloadedBitmap
                viewModel.pendingDownloadData = downloadReportData
                permissionRequestState.value =
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
        }
    }
}
