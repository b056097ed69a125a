/*
 * Maps a chosen homework menu label to an export request. The answer-key item exports answers, and
 * the Word and PDF items export questions. Only the Word item asks for docx instead of pdf. Labels
 * must match exactly, and any other label does nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

import android.content.Context

internal class HomeworkMenuItemClick(private val questionBankViewModel: QuestionBankViewModel, private val questions: List<Question>, private val context: Context) : Function1<String, Unit> {
    override fun invoke(item: String) {
        val type = if ((item == "Generate Answer Key")) {
            "answers"
        } else if ((item == "Download Word File") || (item == "Generate PDF")) {
            "questions"
        } else {
            ""
        }
        val convertToWord = item == "Download Word File"
        if (type.isNotBlank()) {
            // Tracking runs before generation and receives the same type and format.
            questionBankViewModel.trackGeneratePDFClicked(type, if (convertToWord) "docx" else "pdf")
            questionBankViewModel.generateQuestionsToPdf(type, this.questions, this.context, if (convertToWord) "docx" else "pdf")
        }
    }
}
