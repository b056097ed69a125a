/*
 * Click handler that opens the answer-key options by setting the shared expanded flag to true, the
 * counterpart of CollapseAnswerKey.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import androidx.compose.runtime.MutableState

internal class ExpandAnswerKey(
    private val showAnswerKeyAfterExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showAnswerKeyAfterExpanded.value = true
    }
}
