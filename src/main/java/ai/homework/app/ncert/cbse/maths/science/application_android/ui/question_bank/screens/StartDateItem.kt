/*
 * Renders the start date and time row of a lazy list by passing caller-owned MutableState holders
 * into DateTimeSelectionRow and updating them through callbacks. The title is fixed as "Start
 * Time". Choosing a date records the index and copies the matching DateItem's formattedDateValue
 * into QuestionBankViewModel.startDate, the same pattern EndDateItem uses for the deadline.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.DateItem
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy list item for picking the start date and time of the quiz.
 */
class StartDateItem(private val startDateExpandedState: MutableState<Boolean>, private val selectedStartDateIndex: MutableState<Int>, private val selectedStartTime: MutableState<String>, private val dates: List<String>, private val showStartTimePickerDialog: MutableState<Boolean>, private val listOfDates: List<DateItem>, private val questionBankViewModel: QuestionBankViewModel) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // remember is keyed on each state object, so these setters survive recompositions while
        // the same MutableState is passed in. listOfDates is indexed with the position the row
        // reports for the dates list, so listOfDates needs an entry at that position, or the
        // lookup throws IndexOutOfBoundsException.
        DateTimeSelectionRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            listOfDates = dates,
            dateExpandedState = startDateExpandedState.value,
            selectedDateIndex = selectedStartDateIndex.value,
            updateShowTimePickerDialog = remember(showStartTimePickerDialog) { { show: Boolean -> showStartTimePickerDialog.value = show } },
            title = "Start Time",
            selectedTime = selectedStartTime.value,
            showDateDropdown = remember(startDateExpandedState) { { expanded: Boolean -> startDateExpandedState.value = expanded } },
            updateSelectedDateIndex = { index: Int ->
                selectedStartDateIndex.value = index
                questionBankViewModel.startDate = listOfDates[index].formattedDateValue
            }
        )
        Spacer(modifier = Modifier.height(height = 20.dp))
    }
}
