/*
 * Renders the start date and time row for the quiz details list and wires its callbacks to shared
 * states and the view model. The dropdown shows the strings in dates, while a picked index is
 * looked up in listOfDates, so both lists must match by position. Opening the dropdown, showing
 * the time picker and picking a date each go through a small function object.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.DateItem
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.DateTimeSelectionRow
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

@Composable
fun LazyItemScope.StartDateSection(
    startDateExpandedState: MutableState<Boolean>,
    selectedStartDateIndex: MutableState<Int>,
    selectedStartTime: MutableState<String>,
    dates: List<String>,
    showStartTimePickerDialog: MutableState<Boolean>,
    listOfDates: ArrayList<DateItem>,
    viewModel: IQAddDetailsScreenViewModel,
) {
    // Only the current values of the states are passed down, and changes come back through the
    // callbacks below.
    DateTimeSelectionRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        listOfDates = dates,
        dateExpandedState = startDateExpandedState.value,
        selectedDateIndex = selectedStartDateIndex.value,
        updateShowTimePickerDialog = remember(showStartTimePickerDialog) {
            // The remember call is keyed on the state object, so the same setter instance is kept
            // across recompositions while that state object stays the same.
            ShowStartTimePickerSetter(showStartTimePickerDialog)
        },
        selectedTime = selectedStartTime.value,
        showDateDropdown = remember(startDateExpandedState) {
            StartDateExpandedSetter(startDateExpandedState)
        },
        updateSelectedDateIndex = StartDateSelected(selectedStartDateIndex, listOfDates, viewModel),
        title = "Start Time"
    )
    Spacer(modifier = Modifier.height(20.dp))
}
