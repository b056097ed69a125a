/*
 * Leaves the add-own-question screen in a fixed order: first the tracking call, then
 * deleteAddTeacherQuestionsInputs on the view model, then one popBackStack on the nav controller.
 * Apart from the tracking step, it matches DiscardAddOwnQuestionAction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.navigation.NavHostController

internal class DestroyAddOwnQuestionAction(
    private val questionBankViewModel: QuestionBankViewModel,
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        questionBankViewModel.trackDestroyAddOwnQuestion()
        questionBankViewModel.deleteAddTeacherQuestionsInputs()
        navHostController.popBackStack()
    }
}
