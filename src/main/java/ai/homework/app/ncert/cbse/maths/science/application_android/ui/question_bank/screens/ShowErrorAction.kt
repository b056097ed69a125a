/*
 * Raises the shared error flag by setting it to true; HideErrorAction resets it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

private class ShowErrorAction(
    private val showErrorState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showErrorState.value = true
    }
}
