/*
 * Checks the quiz details when a new start time is picked. It reads the current start date, end
 * date, end time, duration and quiz name from Compose state, pairs them with the new start time,
 * and returns the view model's verdict unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.DateItem
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel

import androidx.compose.runtime.MutableState

class StartTimeQuizValidator(
    private val listOfDates: ArrayList<DateItem>,
    private val selectedStartDateIndex: MutableState<Int>,
    private val selectedEndDateIndex: MutableState<Int>,
    private val selectedEndTime: MutableState<String>,
    private val selectedDurationIndex: MutableState<Int>,
    private val questionBankViewModel: QuestionBankViewModel,
    private val quizDurationState: MutableState<List<String>>,
    private val quizNameState: MutableState<String>
) : (String) -> Boolean {
    // Validates the quiz details using the newly picked start time
    override fun invoke(time: String): Boolean {
        // Both dates are found by index in listOfDates, so the stored indices must lie inside the
        // list; the value passed on is the item's formattedDateValue.
        val selectedStartDate = listOfDates[selectedStartDateIndex.value].formattedDateValue
        val selectedEndDate = listOfDates[selectedEndDateIndex.value].formattedDateValue
        val endTime = selectedEndTime.value
        // The duration index selects one entry of the current list, e.g. index 1 of ["a", "b",
        // "c"] sends "b".
        val selectedDuration = quizDurationState.value[selectedDurationIndex.value]
        val quizNameString = quizNameState.value
        // The freshly picked time fills the first slot, the start-time argument.
        return questionBankViewModel.validateQuizDetailsInput(
            time,
            endTime,
            selectedStartDate,
            selectedEndDate,
            selectedDuration,
            quizNameString
        )
    }
}
