/*
 * Serves as a no-argument click callback that opens the screen for adding one's own questions and
 * then records that click against the selected book's name.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SelectedBookData
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens

import androidx.navigation.NavHostController

internal class AddOwnQuestionsClickAction(
    private val navHostController: NavHostController,
    private val questionBankViewModel: QuestionBankViewModel,
    private val selectedBookData: SelectedBookData
) : () -> Unit {
    override fun invoke() {
        navHostController.navigate(QuestionBankScreens.AddOwnQuestionsScreen.route)
        // The tracking call runs only after navigate has been called, and reads the name through
        // book.bookDetails on the SelectedBookData held since construction, so it reflects that
        // object's state at click time.
        questionBankViewModel.trackAddNewQuestionClicked(book = selectedBookData.book.bookDetails.name)
    }
}
