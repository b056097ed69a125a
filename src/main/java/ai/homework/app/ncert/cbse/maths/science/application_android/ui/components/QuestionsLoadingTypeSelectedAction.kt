/*
 * Records a newly chosen question type for the bound question by passing its id and the type
 * string to the view model. Only the id is passed, not the Question object itself.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

/**
 * @suppress
 */
internal class QuestionsLoadingTypeSelectedAction(
    private val questionBankViewModel: QuestionBankViewModel,
    private val question: Question
) : (String) -> Unit {
    override fun invoke(questionType: String) {
        questionBankViewModel.updateSelectedQuestionType(question.questionId, questionType)
    }
}
