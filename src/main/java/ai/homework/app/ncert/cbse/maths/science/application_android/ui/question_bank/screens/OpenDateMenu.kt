/*
 * A private function object that opens a date menu by setting the given expanded flag to true.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

private class OpenDateMenu(
    private val dateMenuExpandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dateMenuExpandedState.value = true
    }
}
