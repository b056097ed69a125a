/*
 * Handles a tap that opens question review. It records the event first. In homework or manual quiz
 * flows it has the view model prepare the homework review screen. It then navigates to the review
 * route.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens

import androidx.navigation.NavHostController

internal class QuestionReviewAction(
    private val questionBankViewModel: QuestionBankViewModel,
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        questionBankViewModel.trackQuestionCardOpened()
        // This step is skipped in other flows, and when it runs it has returned before navigate is
        // called.
        if (QuestionBankConstants.isHomeworkOrManualQuiz(questionBankViewModel.flowType)) {
            questionBankViewModel.prepareHomeworkReviewScreenForHomeworks()
        }
        navHostController.navigate(QuestionBankScreens.QuestionReviewScreen.route)
    }
}
