/*
 * Turns a tap on a chapter suggestion into a call on QuestionBankViewModel. Because the class
 * implements a function type, an instance can be passed wherever the screen expects a
 * (ChapterSuggestion) -> Unit callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestion
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

internal class ChapterSuggestionSelectAction(
    private val questionBankViewModel: QuestionBankViewModel
) : (ChapterSuggestion) -> Unit {
    override fun invoke(it: ChapterSuggestion) {
        questionBankViewModel.selectChapterSuggestion(it)
    }
}
