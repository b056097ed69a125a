/*
 * Checks a candidate start time against the rest of the form and returns the result. It reads the
 * currently selected start and end dates from listOfDates, along with the end time and the quiz
 * name, when it is called. It then hands all five values to viewModel.validateQuizDetailsInput.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.DateItem
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel

import androidx.compose.runtime.MutableState

import java.util.ArrayList

class StartTimeValidator(
    private val listOfDates: ArrayList<DateItem>,
    private val selectedStartDateIndex: MutableState<Int>,
    private val selectedEndDateIndex: MutableState<Int>,
    private val selectedEndTime: MutableState<String>,
    private val viewModel: IQAddDetailsScreenViewModel,
    private val quizName: MutableState<String>
) : (String) -> Boolean {
    override fun invoke(startTime: String): Boolean {
        // Both selected indexes must be valid positions in listOfDates. An out-of-range index,
        // including any index on an empty list, throws IndexOutOfBoundsException before validation
        // runs.
        val startDate = listOfDates[selectedStartDateIndex.value].formattedDateValue
        val endDate = listOfDates[selectedEndDateIndex.value].formattedDateValue
        val endTime = selectedEndTime.value
        
        return viewModel.validateQuizDetailsInput(
            startTime,
            endTime,
            startDate,
            endDate,
            quizName.value
        )
    }
}
