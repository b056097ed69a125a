/*
 * Renders a button that empties the permission-request state and then asks for
 * READ_EXTERNAL_STORAGE through the given launcher, whose own callback receives the grant map.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class AddOwnQuestionScreenGalleryPermissionButton(
    private val permissionRequestState: MutableState<String>,
    private val permissionsLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Clearing comes first, so the state is already empty by the time the system permission
        // dialog appears.
        Button(onClick = {
            permissionRequestState.value = ""
            permissionsLauncher.launch(arrayOf("android.permission.READ_EXTERNAL_STORAGE"))
        }, content = secondOkayButtonContent)
    }
}
