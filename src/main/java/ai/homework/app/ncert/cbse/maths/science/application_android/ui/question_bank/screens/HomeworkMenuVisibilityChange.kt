/*
 * Writes the requested dropdown visibility straight into the view model's menu state, so the
 * homework-created screen's menu opens or closes to match.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

internal class HomeworkMenuVisibilityChange(private val questionBankViewModel: QuestionBankViewModel) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) { this.questionBankViewModel.showMenuOptionsOnHomeworkCreatedScreenState.value = show }
}
