/*
 * Leaves the add-own-question screen without a tracking call. deleteAddTeacherQuestionsInputs runs
 * on the shared view model first, then the nav controller pops one back-stack entry.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.navigation.NavHostController

internal class DiscardAddOwnQuestionAction(
    private val questionBankViewModel: QuestionBankViewModel,
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        questionBankViewModel.deleteAddTeacherQuestionsInputs()
        navHostController.popBackStack()
    }
}
