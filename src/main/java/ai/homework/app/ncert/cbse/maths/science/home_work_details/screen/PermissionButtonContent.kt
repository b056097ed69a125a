package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Button whose click is handled by RequestStoragePermissionAction, sharing this request state and launcher.
 * The label comes from a shared composable.
 */
internal class PermissionButtonContent(
    private val permissionRequestState: MutableState<String>,
    private val permissionsLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = RequestStoragePermissionAction(permissionRequestState, permissionsLauncher),
            content = permissionButtonLabel
        )
    }
}
