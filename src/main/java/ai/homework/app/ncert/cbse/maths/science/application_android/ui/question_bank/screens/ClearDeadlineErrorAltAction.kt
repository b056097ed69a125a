/*
 * Behaves the same as ClearDeadlineErrorAction: invoking it empties invalidDeadlineInputState on
 * the shared view model, so either can serve as the callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

class ClearDeadlineErrorAltAction(
    private val questionBankViewModel: QuestionBankViewModel
) : () -> Unit {
    override fun invoke() { questionBankViewModel.invalidDeadlineInputState.value = "" }
}
