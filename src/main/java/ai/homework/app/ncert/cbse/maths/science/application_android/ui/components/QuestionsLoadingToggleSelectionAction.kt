/*
 * Toggles a question in the view model's selection. The selected value is captured when the action
 * is built, so a click removes a question that was selected at that time and adds one that was
 * not.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

/**
 * @suppress
 */
internal class QuestionsLoadingToggleSelectionAction(
    private val selected: Boolean,
    private val questionBankViewModel: QuestionBankViewModel,
    private val question: Question
) : () -> Unit {
    override fun invoke() {
        if (selected) {
            questionBankViewModel.removeQuestionIfExist(question)
        } else {
            questionBankViewModel.addOrUpdateQuestion(question)
        }
    }
}
