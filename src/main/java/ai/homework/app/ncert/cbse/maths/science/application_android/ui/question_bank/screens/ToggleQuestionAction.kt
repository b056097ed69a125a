/*
 * Click handler that flips a question's membership. Built with isSelected true, it asks the view
 * model to remove the question; otherwise it asks it to add or update it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

class ToggleQuestionAction(
    private val isSelected: Boolean,
    private val questionBankViewModel: QuestionBankViewModel,
    private val question: Question
) : () -> Unit {
    /**
     * isSelected is fixed at construction, so the branch never changes for one instance.
     */
    override fun invoke() = if (isSelected) {
        questionBankViewModel.removeQuestionIfExist(question)
    } else {
        questionBankViewModel.addOrUpdateQuestion(question)
    }
}
