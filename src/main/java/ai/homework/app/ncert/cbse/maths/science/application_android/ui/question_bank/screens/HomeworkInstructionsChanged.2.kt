package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

/**
 * Forwards every edit of the instructions text to the view model unchanged.
 */
private class HomeworkInstructionsChanged(
    private val questionBankViewModel: QuestionBankViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        questionBankViewModel.updateHomeworkInstructions(it)
    }
}
