/*
 * Closes the date menu by setting its shared expanded state to false, whatever its current value.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

private class DismissDateMenu(
    private val dateMenuExpandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dateMenuExpandedState.value = false
    }
}
