/*
 * Clears the shared permission request text by setting it to an empty string when invoked as a
 * no-argument callback.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ClearPermissionState(
    private val permissionRequestState: MutableState<String>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        permissionRequestState.value = ""
    }
}
