/*
 * Expands the answer-key option menu by setting the shared expanded flag to true.
 * HideAnswerKeyAction and AnswerKeySelectionHandler both set it back to false.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

// CONTEXT: Expands the answer key option menu
internal class ShowAnswerKeyAction(
    private val showAnswerKeyAfterExpanded: MutableState<Boolean>
) : Function0<Unit>
{

    override fun invoke() {
        showAnswerKeyAfterExpanded.value = true
    }
}
