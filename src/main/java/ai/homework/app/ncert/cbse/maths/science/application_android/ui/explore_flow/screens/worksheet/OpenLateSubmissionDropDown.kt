package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import androidx.compose.runtime.MutableState

/**
 * Passed as updateExpandedState. It only sets the shared flag, and the dropdown reads that flag.
 */
internal class OpenLateSubmissionDropDown(
    private val allowLateSubmissionExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        allowLateSubmissionExpanded.value = true
    }
}
