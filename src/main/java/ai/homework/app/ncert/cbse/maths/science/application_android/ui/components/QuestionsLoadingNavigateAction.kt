/*
 * Opens the details screen for one question. The view model is first told which question to show,
 * and then navigation goes to the details route built from the question's ids.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens
import androidx.navigation.NavHostController

/**
 * @suppress
 */
internal class QuestionsLoadingNavigateAction(
    private val questionBankViewModel: QuestionBankViewModel,
    private val question: Question,
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        questionBankViewModel.showQuestionDetails(question)
        // The route takes the question id first and the chapter id second, in the order withArgs
        // receives them.
        navHostController.navigate(
            QuestionBankScreens.QuestionDetailsScreen.withArgs(
                question.questionId,
                question.chapterId
            )
        )
    }
}
