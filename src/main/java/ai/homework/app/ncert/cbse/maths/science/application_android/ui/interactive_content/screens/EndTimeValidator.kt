/*
 * A (String) -> Boolean callback that checks a candidate end time against the rest of the quiz
 * form. On each call it reads the current date indices, start time and quiz name from Compose
 * state, so it sees values changed after construction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.DateItem
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel

import androidx.compose.runtime.MutableState

import java.util.ArrayList

class EndTimeValidator(
    private val listOfDates: ArrayList<DateItem>,
    private val selectedStartDateIndex: MutableState<Int>,
    private val selectedStartTime: MutableState<String>,
    private val selectedEndDateIndex: MutableState<Int>,
    private val viewModel: IQAddDetailsScreenViewModel,
    private val quizNameState: MutableState<String>
) : (String) -> Boolean {
    override fun invoke(time: String): Boolean {
        // Both indices must lie within listOfDates, or the lookup throws IndexOutOfBoundsException
        // before validation runs; with three dates, index 3 fails.
        return viewModel.validateQuizDetailsInput(
            startDateStr = listOfDates[selectedStartDateIndex.value].formattedDateValue,
            startTimeStr = selectedStartTime.value,
            endDateStr = listOfDates[selectedEndDateIndex.value].formattedDateValue,
            endTimeStr = time,
            homeworkName = quizNameState.value
        )
    }

}
