/*
 * Name field change handler that writes each new text value straight into the view model's
 * homeworkTitleState, with no trimming or validation.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

internal class QuizHomeworkDetailsTitleChanged(
    private val questionBankViewModel: QuestionBankViewModel,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        questionBankViewModel.homeworkTitleState.value = it
    }
}
