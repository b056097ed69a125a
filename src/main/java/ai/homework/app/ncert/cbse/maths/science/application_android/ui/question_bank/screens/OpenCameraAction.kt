/*
 * Starts a camera capture into a new cache file if permissions are held, and otherwise sets
 * permissionRequestState to the camera permission. On success it makes a PNG in the cache with a
 * random name and turns it into a content URI. It hands that URI to the takePicture launcher and
 * collapses the bottom sheet. The URI and file are kept in the view model's tempUri and imageFile,
 * where the capture-result handling can find them.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.permissions.PermissionConstants
import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
internal class OpenCameraAction(
    private val questionBankViewModel: QuestionBankViewModel,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val permissionRequestState: MutableState<String>,
    private val takePicture: ManagedActivityResultLauncher<Uri, Boolean>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        questionBankViewModel.trackCameraOpened()
        if (PermissionConstants.checkCameraAndReadStoragePermission(context)) {
            val file: File = FileUtils.createFileInCacheDir(
                context,
                "${UUID.randomUUID()}.png",
                "Question Bank Images"
            )
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws. The camera app writes through this content URI rather than through a raw
            // file path.
            questionBankViewModel.tempUri.value = FileProvider.getUriForFile(
                context,
                "ai.homework.app.ncert.cbse.maths.science.provider",
                file
            )
            // The non-null assertion holds because tempUri was set just above. launch returns
            // before the photo is taken, so imageFile is set here before any result is delivered.
            takePicture.launch(questionBankViewModel.tempUri.value!!)
            questionBankViewModel.imageFile.value = file
            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.collapse() }
        } else {
            // Ask for the camera permission before opening the camera
            permissionRequestState.value = Manifest.permission.CAMERA
        }
    }
}
