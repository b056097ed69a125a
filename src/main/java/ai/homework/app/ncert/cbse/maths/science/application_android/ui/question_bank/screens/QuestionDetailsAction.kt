/*
 * Zero-argument click handler that hands this question to the view model, then navigates to the
 * question details screen with the question id and chapter id as route arguments.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens

import androidx.navigation.NavHostController

class QuestionDetailsAction(
    private val questionBankViewModel: QuestionBankViewModel,
    private val question: Question,
    private val navHostController: NavHostController
): () -> Unit{
    override fun invoke() {
        // The view model call comes first, so it has already run before the details route is
        // pushed.
        questionBankViewModel.showQuestionDetails(question)
        navHostController.navigate(
            QuestionBankScreens.QuestionDetailsScreen.withArgs(question.questionId, question.chapterId)
        )
    }
}
