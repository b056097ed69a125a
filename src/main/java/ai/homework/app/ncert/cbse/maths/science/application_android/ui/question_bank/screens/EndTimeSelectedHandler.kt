/*
 * Records a chosen end time in two places, the Compose state the screen reads and the view model's
 * dueTimeString, so both hold the same string.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

import androidx.compose.runtime.MutableState

class EndTimeSelectedHandler(
    private val selectedEndTime: MutableState<String>,
    private val questionBankViewModel: QuestionBankViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        selectedEndTime.value = it
        questionBankViewModel.dueTimeString = it
    }
}
