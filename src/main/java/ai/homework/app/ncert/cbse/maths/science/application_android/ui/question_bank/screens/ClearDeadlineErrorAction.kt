/*
 * Clears the deadline error by writing an empty string into the view model's
 * invalidDeadlineInputState each time this no-argument callback runs.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

class ClearDeadlineErrorAction(
    private val questionBankViewModel: QuestionBankViewModel
) : () -> Unit {
    override fun invoke() { questionBankViewModel.invalidDeadlineInputState.value = "" }
}
