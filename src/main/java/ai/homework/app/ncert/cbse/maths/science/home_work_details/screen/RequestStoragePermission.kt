/*
 * A no-argument callback that first clears the shared permission request text, then launches the
 * multiple-permission launcher asking only for WRITE_EXTERNAL_STORAGE.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class RequestStoragePermission(
    private val permissionRequestState: MutableState<String>,
    private val permissionsLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        permissionRequestState.value = ""
        permissionsLauncher.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
    }
}
