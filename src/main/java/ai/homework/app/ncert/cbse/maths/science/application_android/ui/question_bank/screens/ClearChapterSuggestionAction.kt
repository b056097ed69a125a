/*
 * Clears the chapter choice by passing null to the same view model method that
 * ChapterSuggestionSelectAction calls with a real suggestion.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

internal class ClearChapterSuggestionAction(
    private val questionBankViewModel: QuestionBankViewModel
) : () -> Unit {
    override fun invoke() {
        questionBankViewModel.selectChapterSuggestion(null)
    }
}
