/*
 * Clears the shared error flag to false; ShowErrorAction sets the same kind of state to true.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

private class HideErrorAction(
    private val showErrorState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showErrorState.value = false
    }
}
