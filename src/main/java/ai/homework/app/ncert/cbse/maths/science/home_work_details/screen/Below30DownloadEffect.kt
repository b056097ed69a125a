/*
 * Saves the below-30 leaderboard card as a PNG once its clicked flag is set, and reports each
 * stage to the view model. When invoked with the flag true, it launches on the given scope, logs
 * the attempt, queues a download entry and captures the bitmap. With storage permission it writes
 * the file, completes the queue entry and resets both flags. Without it, the entry and its bitmap
 * are parked on the view model and the write permission is requested through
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

import kotlin.text.Regex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class Below30DownloadEffect(
    private val coroutine: CoroutineScope,
    private val viewModel: HomeworkReportViewModel,
    private val regex: Regex,
    private val capView: () -> Bitmap,
    private val context: Context,
    private val permissionRequestState: MutableState<String>,
    private val isBelow30DownloadCompleted: MutableState<Boolean>,
    private val below30DownloadClicked: MutableState<Boolean>,
) {
    operator fun invoke() {
        // When the flag is false nothing is launched, so calling this after the flag has been
        // cleared leaves all state untouched.
        if (below30DownloadClicked.value) {
            coroutine.launch {
                viewModel.trackReportCardDownloadAttempted(
                    reportCardName = "Which students were * not able to do most questions?*"
                        .replace("*", ""),
                    reportCardFormat = "PNG"
                )
                // The completed flag is lowered before any work, so it reads false until the save
                // below finishes.
                isBelow30DownloadCompleted.value = false
                // The queue name is the title with every regex match removed, followed by
                // System.currentTimeMillis(), so downloads started at different milliseconds get
                // different names.
                val downloadInfo = viewModel.addToDownloadQueue(
                    "Which students were * not able to do most questions?*".replace(
                        regex, ""
                    ) + System.currentTimeMillis(),
                    null, false, "leaderboard_below_30", "png"
                )
                // The bitmap is captured before the permission check, so the same image is
                // available to both the save and the pending branch.
                val bitmap = capView()
                val permissionGranted = PermissionConstants.checkStoragePermission(context)
                if (permissionGranted) {
                    viewModel.toggleDownloadBottomSheet(true)
                    val downloadUri = FileUtils.saveBitmapToPNG(
                        bitmap,
                        context.contentResolver,
                        downloadInfo.fileName
                    )
                    viewModel.updateDownloadQueue(
                        downloadInfo.fileType,
                        downloadUri,
                        true,
                        downloadInfo.id,
                        downloadInfo.fileName,
                        downloadInfo.reportType
                    )
                    isBelow30DownloadCompleted.value = true
                    // The clicked flag is cleared only on this granted path; when permission is
                    // missing it stays true.
                    below30DownloadClicked.value = false
                    viewModel.trackReportCardDownloaded(
                        reportCardName = "Which students were * not able to do most questions?*"
                            .replace("*", ""),
                        reportCardFormat = "PNG"
                    )
                } else {
                    // Keep the captured image so the download can resume once permission is granted
                    viewModel.doNotAllowRefresh = true
                    downloadInfo.bitmap = bitmap
                    viewModel.pendingDownloadData = downloadInfo
                    permissionRequestState.value = Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
            }
        }
    }
}
