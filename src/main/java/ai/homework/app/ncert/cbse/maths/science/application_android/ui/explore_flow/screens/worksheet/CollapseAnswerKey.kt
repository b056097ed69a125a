/*
 * Click handler that closes the answer-key options by setting the shared expanded flag to false;
 * ExpandAnswerKey sets it back to true.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import androidx.compose.runtime.MutableState

internal class CollapseAnswerKey(
    private val showAnswerKeyAfterExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showAnswerKeyAfterExpanded.value = false
    }
}
