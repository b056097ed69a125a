/*
 * Turns the view model's addOption into a no-argument click handler; each invocation calls it
 * once.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

class OptionEditorViewAddOptionClick(
    val questionBankViewModel: QuestionBankViewModel
) : () -> Unit{
    override fun invoke() {
        questionBankViewModel.addOption()
    }
}
