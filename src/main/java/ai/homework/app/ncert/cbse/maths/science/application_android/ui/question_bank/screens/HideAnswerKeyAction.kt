/*
 * Collapses the answer-key option menu by setting the shared expanded flag to false. Calling it
 * while the menu is already collapsed changes nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

// CONTEXT: Collapses the answer key option menu
internal class HideAnswerKeyAction(
    private val showAnswerKeyAfterExpanded: MutableState<Boolean>
) : Function0<Unit>
{

    override fun invoke() {
        showAnswerKeyAfterExpanded.value = false
    }
}
