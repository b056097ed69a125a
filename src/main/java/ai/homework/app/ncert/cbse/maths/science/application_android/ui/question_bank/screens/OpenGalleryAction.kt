/*
 * Opens the image picker for a question picture after recording the gallery event, provided
 * read-storage permission is held. Otherwise it writes the storage permission into
 * permissionRequestState. Unlike OpenCameraAction, it creates no file in advance, since the picker
 * hands back a URI of an existing image.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.permissions.PermissionConstants
import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
internal class OpenGalleryAction(
    private val questionBankViewModel: QuestionBankViewModel,
    private val context: Context,
    private val getImage: ManagedActivityResultLauncher<String, Uri?>,
    private val coroutineScope: CoroutineScope,
    private val permissionRequestState: MutableState<String?>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        questionBankViewModel.trackGalleryOpened()
        if (PermissionConstants.checkReadStoragePermission(context)) {
            getImage.launch("image/*")
            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.collapse() }
        } else {
            // Ask for the storage permission before opening the gallery
            permissionRequestState.value = Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }
}
