/*
 * Hides the suggestion list by writing false straight into the view model's showSuggestionState,
 * so observers of that state see the change.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

internal class HideSuggestionsAction(
    private val questionBankViewModel: QuestionBankViewModel
) : () -> Unit {
    override fun invoke() {
        questionBankViewModel.showSuggestionState.value = false
    }
}
