/*
 * Callable that forwards a chosen type string, paired with this question's id, to the view model's
 * selected-type update. The string is passed through unchecked.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

class QuestionTypeAction(
    private val questionBankViewModel: QuestionBankViewModel,
    private val question: Question
) : (String) -> Unit {

    override fun invoke(type: String) {
        questionBankViewModel.updateSelectedQuestionType(question.questionId, type)
    }
}
