/*
 * Callable action that clears the shared permission-request text and then launches the system
 * dialog asking for read access to external storage; the launcher's callback receives a map of
 * which permissions were granted.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import android.Manifest

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class RequestStoragePermissionAction(
    private val permissionRequestState: MutableState<String>,
    private val permissionsLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
) : Function0<Unit> {
    override fun invoke() {
        permissionRequestState.value = ""
        permissionsLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
    }
}
