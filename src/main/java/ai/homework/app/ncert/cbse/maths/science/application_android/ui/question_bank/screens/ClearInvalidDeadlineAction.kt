/*
 * No-argument callback that empties the view model's invalidDeadlineInputState by writing an empty
 * string to it each time.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

class ClearInvalidDeadlineAction(
    private val questionBankViewModel: QuestionBankViewModel,
) : Function0<Unit> {
    override fun invoke() {
        questionBankViewModel.invalidDeadlineInputState.value = ""
    }
}
