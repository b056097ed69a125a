/*
 * When the clicked flag is set and the view model's selected collection equals this board's
 * improvement collection, run starts a coroutine that records the attempt, adds a PNG entry to the
 * download queue and captures the view as a bitmap. With storage permission, the bitmap is saved
 * and the queue entry is marked completed with the saved uri. Without it, the bitmap is kept on
 * the queue entry as the view model's pending download, and the permission name is written to the
 * shared request state. The caller shares the three MutableState fields and reads the flags back.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_reports.ImprovementBoard
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.permissions.PermissionConstants
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ImprovementDownloadLauncher(
    private val viewModel: HomeworkReportViewModel,
    private val board: ImprovementBoard,
    private val scope: CoroutineScope,
    private val regex: Regex,
    private val capView: () -> Bitmap,
    private val context: Context,
    private val permissionRequestState: MutableState<String>,
    private val isImprovementCollectionDownloadCompleted: MutableState<Boolean>,
    private val isImprovementCollectionDownloadClicked: MutableState<Boolean>
) {
    suspend fun run() {
        // Nothing happens unless both checks pass, so a click on another collection's card starts
        // no download here.
        if (isImprovementCollectionDownloadClicked.value && viewModel.selectedCollection.value == board.improvementCollectionData) {
            // run returns as soon as the coroutine is launched; the capture and save continue in
            // scope, not in the caller's coroutine.
            scope.launch {
                viewModel.trackReportCardDownloadAttempted("Improvement in concept *".replace("*", board?.improvementCollectionData?.title.toString()), "PNG")
                // Completed goes false before any work; the saved and failed paths set it back to
                // true, but the permission path leaves it false.
                isImprovementCollectionDownloadCompleted.value = false
                // File name: report title stripped by the regex, suffixed with the current time
                val generatedFileData = viewModel.addToDownloadQueue(
                    "Improvement in concept *".replace("*", board?.improvementCollectionData?.title.toString()).replace(regex, "") + System.currentTimeMillis(), null, false, "improvement_collection", "png"
                )
                try {
                    val bitmap = capView()
                    if (PermissionConstants.checkStoragePermission(context)) {
                        viewModel.toggleDownloadBottomSheet(true)
                        val uri = FileUtils.saveBitmapToPNG(bitmap, context.contentResolver, fileName = generatedFileData.fileName)
                        viewModel.updateDownloadQueue(
                            fileType = generatedFileData.fileType, shareFileUri = uri, isDownloadCompleted = true, reportType = generatedFileData.reportType, id = generatedFileData.id, fileName = generatedFileData.fileName
                        )
                        isImprovementCollectionDownloadCompleted.value = true
                        isImprovementCollectionDownloadClicked.value = false
                        viewModel.trackReportCardDownloaded("Improvement in concept *".replace("*", board?.improvementCollectionData?.title.toString()), "PNG")
                    }
                    else {
                        // The clicked flag stays true and the bitmap already captured is kept with
                        // the queue entry, so this branch takes no new capture and only asks for
                        // permission.
                        viewModel.doNotAllowRefresh = true
                        generatedFileData.bitmap = bitmap
                        viewModel.pendingDownloadData = generatedFileData
                        permissionRequestState.value = Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                }
                catch (e: Exception) {
                    // Both flags are reset so a later click can start a fresh run, and a failed
                    // capture or save also closes the bottom sheet.
                    isImprovementCollectionDownloadCompleted.value = true
                    isImprovementCollectionDownloadClicked.value = false
                    Toast.makeText(context, "Download Failed!", Toast.LENGTH_SHORT).show()
                    viewModel.toggleDownloadBottomSheet(false)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
