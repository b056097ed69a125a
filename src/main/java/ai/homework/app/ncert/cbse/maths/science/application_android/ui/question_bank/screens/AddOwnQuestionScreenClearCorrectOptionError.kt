/*
 * Dismisses the correct-option error by setting the view model's correctOptionErrorState back to
 * false; calling it again simply leaves the flag false.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

internal class AddOwnQuestionScreenClearCorrectOptionError(
    private val questionBankViewModel: QuestionBankViewModel,
) : Function0<Unit> {
    override fun invoke() {
        questionBankViewModel.correctOptionErrorState.value = false
    }
}
