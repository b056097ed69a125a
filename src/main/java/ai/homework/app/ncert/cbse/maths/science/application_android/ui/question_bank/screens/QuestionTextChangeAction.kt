/*
 * Stores each edit of the question text in the view model and resets questionErrorState to false,
 * so a field error clears as soon as the user types.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

internal class QuestionTextChangeAction(
    private val questionBankViewModel: QuestionBankViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        questionBankViewModel.questionTextState.value = it
        questionBankViewModel.questionErrorState.value = false
    }
}
