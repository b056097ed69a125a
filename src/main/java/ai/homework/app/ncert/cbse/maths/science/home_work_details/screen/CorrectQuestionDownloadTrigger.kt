/*
 * Builds the handler that saves the "correct answers per question" chart as a PNG. The returned
 * lambda does work only while the clicked flag is set, and it runs on the given coroutine scope.
 * It queues a download entry, captures the view, and then branches on storage permission. With no
 * permission it parks the bitmap on the view model for a later retry. With permission it writes
 * the PNG, updates the queue entry and flips the Compose flags.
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
 * Calling this only builds a () -> Unit; nothing runs until that lambda is invoked.
 */
private fun getOnCorrectQuestionDownloadTrigger(
    coroutine: CoroutineScope,
    viewModel: HomeworkReportViewModel,
    regex: Regex,
    capView: () -> Bitmap,
    context: Context,
    permissionRequestState: MutableState<String>,
    correctQuestionDownloadCompleted: MutableState<Boolean>,
    correctQuestionDownloadClicked: MutableState<Boolean>
) = {
    if (correctQuestionDownloadClicked.value) {
        coroutine.launch {

            val question = "How many students got each question correct?".replace("*", "")
            viewModel.trackReportCardDownloadAttempted(question, "PNG")
            correctQuestionDownloadCompleted.value = false
            // The file name is the title with every regex match removed, followed by the epoch
            // milliseconds with no separator. Repeated taps therefore get distinct names.
            var name = regex.replace("How many students got each question correct?", "")
            name += System.currentTimeMillis()
            // The returned metadata supplies the id, fileName, fileType and reportType used later,
            // so this call must come before the save.
            val downloadMetaData = viewModel.addToDownloadQueue(
                name,
                null,
                false,
                "attempt_count",
                "png"
            )

            // The bitmap is captured before the permission check, so the deferred path can keep
            // this exact image.
            val bitmap = capView()

            if (!PermissionConstants.checkStoragePermission(context)) {
                // Keep the captured bitmap so the download can resume once permission is granted
                viewModel.doNotAllowRefresh = true

                // Both the bitmap and its queue entry are kept, and the clicked flag stays true,
                // so the resume step has everything it needs.
                downloadMetaData.bitmap = bitmap
                viewModel.pendingDownloadData = downloadMetaData
                permissionRequestState.value = Manifest.permission.WRITE_EXTERNAL_STORAGE
            } else {

                viewModel.toggleDownloadBottomSheet(true)
                // The returned URI from the content-resolver write becomes the queue entry's
                // location.
                val url =
                    FileUtils.saveBitmapToPNG(bitmap, context.contentResolver, downloadMetaData.fileName)
                // The entry is matched by the id from addToDownloadQueue and marked with the saved
                // URI and true.
                viewModel.updateDownloadQueue(
                    downloadMetaData.fileType,
                    url,
                    true,
                    downloadMetaData.id,
                    downloadMetaData.fileName,
                    downloadMetaData.reportType
                )
                correctQuestionDownloadCompleted.value = true
                // The clicked flag is cleared only here, so a denied-permission attempt remains
                // pending.
                correctQuestionDownloadClicked.value = false
                val question = "How many students got each question correct?".replace("*", "")
                viewModel.trackReportCardDownloaded(question, "PNG")
            }
        }
    }
}
