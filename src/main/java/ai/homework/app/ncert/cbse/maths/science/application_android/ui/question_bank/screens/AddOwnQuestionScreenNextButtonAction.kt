/*
 * Handles the Next tap. Only when validateTeacherQuestionInputs returns true does it record the
 * tap and navigate to the teacher question preview screen; on false, nothing happens here.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens
import androidx.navigation.NavHostController

internal class AddOwnQuestionScreenNextButtonAction(
    private val questionBankViewModel: QuestionBankViewModel,
    private val navHostController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        if (questionBankViewModel.validateTeacherQuestionInputs()) {
            // Tracking runs before navigation, so only taps that pass validation are recorded.
            questionBankViewModel.trackOwnQuestionNextButton()
            navHostController.navigate(QuestionBankScreens.TeacherQuestionPreviewScreen.route)
        }
    }
}
