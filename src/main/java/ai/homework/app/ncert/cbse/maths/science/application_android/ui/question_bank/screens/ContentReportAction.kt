/*
 * Report callback that files a content report through the view model for the given question id.
 * When the id is blank, it substitutes this question's own id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

class ContentReportAction(
    private val questionBankViewModel: QuestionBankViewModel,
    private val question: Question
) : (String) -> Unit {

    override fun invoke(questionId: String) {
        // A blank id falls back to this question's own id
        if (questionId.isBlank()) {
            questionBankViewModel.addContentReport(question.questionId)
        } else {
            // Any non-blank id, including one for a different question, is reported unchanged.
            questionBankViewModel.addContentReport(questionId)
        }
    }
}
