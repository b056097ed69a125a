/*
 * Selection handler for the duration menu: it stores the chosen index, closes the menu, then
 * parses the chosen label into minutes for the view model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.runtime.MutableState

internal class QuizHomeworkDetailsDurationSelected(
    private val selectedDurationIndex: MutableState<Int>,
    private val quizDurationExpanded: MutableState<Boolean>,
    private val questionBankViewModel: QuestionBankViewModel,
    private val quizDuration: MutableState<List<String>>,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        selectedDurationIndex.value = index
        quizDurationExpanded.value = false
        // With an empty option list only the index and the menu state change, and the view model
        // keeps its previous duration.
        if (quizDuration.value.isNotEmpty()) {
            // Options are labelled like "<minutes> mins"
            val selectedDurationText = quizDuration.value[index]
            // For example, "45 mins" becomes "45" and then 45. A label with any other text makes
            // toInt throw NumberFormatException.
            val durationInMinutes = selectedDurationText.replace(" mins", "").toInt()
            questionBankViewModel.quizDuration = durationInMinutes
        }
    }
}
