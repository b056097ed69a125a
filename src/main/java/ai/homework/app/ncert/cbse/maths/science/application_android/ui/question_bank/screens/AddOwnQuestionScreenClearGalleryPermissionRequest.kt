/*
 * Resets the shared permission-request state to an empty string; repeated calls leave it empty.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

internal class AddOwnQuestionScreenClearGalleryPermissionRequest(
    private val permissionRequestState: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        permissionRequestState.value = ""
    }
}
