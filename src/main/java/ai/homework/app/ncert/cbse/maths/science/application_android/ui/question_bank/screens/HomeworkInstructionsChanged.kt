/*
 * Wraps updateHomeworkInstructions as a Function1<String, Unit>, so it can be passed wherever a
 * (String) -> Unit callback is expected; each string is forwarded unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

class HomeworkInstructionsChanged(private val questionBankViewModel: QuestionBankViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
            questionBankViewModel.updateHomeworkInstructions(it)
    }
}
