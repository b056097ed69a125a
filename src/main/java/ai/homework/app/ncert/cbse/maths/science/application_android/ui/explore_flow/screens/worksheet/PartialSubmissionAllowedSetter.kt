/*
 * Writes each received boolean into the shared partial-submission state, so composables reading
 * that state recompose.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import androidx.compose.runtime.MutableState

internal class PartialSubmissionAllowedSetter(
    private val isPartialSubmissionAllowed: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        isPartialSubmissionAllowed.value = it
    }
}
