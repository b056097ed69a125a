/*
 * Forwards each query string to the view model's getSuggestion, unchanged and with no trimming or
 * length check.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

internal class SuggestionQueryAction(
    private val questionBankViewModel: QuestionBankViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        questionBankViewModel.getSuggestion(it)
    }
}
