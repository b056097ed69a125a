/*
 * Writes the chosen question type string unchanged into the view model's selectedQuestionType. No
 * check is made that the string is a known type.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

internal class QuestionTypeSelectAction(
    private val questionBankViewModel: QuestionBankViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        questionBankViewModel.selectedQuestionType.value = it
    }
}
