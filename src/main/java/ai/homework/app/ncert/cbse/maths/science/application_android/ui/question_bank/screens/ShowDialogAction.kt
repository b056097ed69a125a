/*
 * Click callback that sets the shared dialog flag to true. It only ever sets true and never resets
 * the flag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

internal class ShowDialogAction(
    private val showDialogState: MutableState<Boolean>
) : Function0<Unit>
{

    override fun invoke() {
        showDialogState.value = true
    }
}
