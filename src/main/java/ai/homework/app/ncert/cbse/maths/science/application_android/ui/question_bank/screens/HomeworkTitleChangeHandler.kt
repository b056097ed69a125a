/*
 * Text change callback that writes each new homework title straight into the view model's
 * homeworkTitleState. It replaces the previous value without trimming or validating it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

// CONTEXT: Handle homework title change
internal class HomeworkTitleChangeHandler(
    private val questionBankViewModel: QuestionBankViewModel
) : Function1<String, Unit>
{
    override fun invoke(it: String) {
        questionBankViewModel.homeworkTitleState.value = it
    }
}
