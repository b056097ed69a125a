/*
 * Renders a button labeled by okayButtonContent that empties the permission-request state, then
 * requests CAMERA and READ_EXTERNAL_STORAGE together in a single launch.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class AddOwnQuestionScreenPermissionButton(
    private val permissionRequestState: MutableState<String>,
    private val permissionsLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Unlike the gallery button, this one also asks for the camera; both results arrive
        // together in the launcher's Map callback.
        Button(onClick = {
            permissionRequestState.value = ""
            permissionsLauncher.launch(arrayOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"))
        }, content = okayButtonContent)
    }
}
