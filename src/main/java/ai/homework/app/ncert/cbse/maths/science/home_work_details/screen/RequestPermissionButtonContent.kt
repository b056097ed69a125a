/*
 * Draws a button labelled by the shared requestPermissionButtonLabel content. Its click runs
 * RequestStoragePermission with the same request state and launcher, which clears the request text
 * and asks for write storage permission.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class RequestPermissionButtonContent(
    private val permissionRequestState: MutableState<String>,
    private val permissionsLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = RequestStoragePermission(permissionRequestState, permissionsLauncher),
            content = requestPermissionButtonLabel
        )
    }
}
