/*
 * Empties the shared permission-request string, the same reset both permission buttons perform
 * just before launching their requests.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

internal class AddOwnQuestionScreenClearPermissionRequest(
    private val permissionRequestState: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        permissionRequestState.value = ""
    }
}
