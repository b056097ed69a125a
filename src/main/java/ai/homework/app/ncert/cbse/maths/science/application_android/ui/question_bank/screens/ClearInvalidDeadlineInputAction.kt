/*
 * Provides a no-argument callable that empties the view model's invalid deadline input state when
 * invoked.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

/**
 * Implementing the function type lets instances be passed wherever a () -> Unit callback is
 * expected.
 */
internal class ClearInvalidDeadlineInputAction(
    private val questionBankViewModel: QuestionBankViewModel
) : () -> Unit {
    override fun invoke() {
        questionBankViewModel.invalidDeadlineInputState.value = ""
    }
}
