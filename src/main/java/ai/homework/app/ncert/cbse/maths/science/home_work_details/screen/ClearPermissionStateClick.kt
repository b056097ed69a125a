/*
 * A no-argument click callback that resets the shared permission request text to empty, with the
 * same effect as ClearPermissionState.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ClearPermissionStateClick(
    private val permissionRequestState: MutableState<String>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        permissionRequestState.value = ""
    }
}
