/*
 * Collapses the late-submission dropdown when called, by clearing the expanded flag it shares with
 * the dropdown row.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import androidx.compose.runtime.MutableState

internal class CloseLateSubmissionDropDown(
    private val allowLateSubmissionExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        allowLateSubmissionExpanded.value = false
    }
}
