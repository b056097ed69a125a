/*
 * Reports content for a given id or, when that id is blank, for the bound question itself.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

/**
 * @suppress
 */
internal class QuestionsLoadingReportAction(
    private val questionBankViewModel: QuestionBankViewModel,
    private val question: Question
) : (String) -> Unit {
    override fun invoke(id: String) {
        // Whitespace-only ids also count as blank, so "  " reports question.questionId.
        if (id.isBlank()) {
            questionBankViewModel.addContentReport(question.questionId)
        } else {
            questionBankViewModel.addContentReport(id)
        }
    }
}
