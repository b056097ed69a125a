/*
 * Draws the end-date and end-time row inside a lazy list item, followed by 20 dp of vertical
 * space. The row holds no state of its own. It reads the current values from MutableState objects
 * owned by the caller. It writes changes back through callbacks built from those same state
 * objects, the date list and the view model.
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

/**
 * Lazy list item that draws the end date and time row followed by a spacer.
 */
@Composable
fun LazyItemScope.EndDateSection(
    endDateExpandedState: MutableState<Boolean>,
    selectedEndDateIndex: MutableState<Int>,
    selectedEndTime: MutableState<String>,
    dates: List<String>,
    showEndTimePickerDialog: MutableState<Boolean>,
    listOfDates: ArrayList<DateItem>,
    viewModel: IQAddDetailsScreenViewModel
) {
        // The two setters are wrapped in remember, keyed on their state objects, so recomposition
        // reuses the same callback instance until a different state object is passed in.
        // EndDateSelected is not remembered, so a new instance is built on every recomposition.
        // The dropdown shows the dates strings, while listOfDates goes to the selection handler.
        DateTimeSelectionRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            listOfDates = dates,
            dateExpandedState = endDateExpandedState.value,
            selectedDateIndex = selectedEndDateIndex.value,
            updateShowTimePickerDialog = remember(showEndTimePickerDialog) { ShowEndTimePickerSetter(showEndTimePickerDialog) },
            selectedTime = selectedEndTime.value,
            showDateDropdown = remember(endDateExpandedState) { EndDateExpandedSetter(endDateExpandedState) },
            updateSelectedDateIndex = EndDateSelected(selectedEndDateIndex, listOfDates, viewModel),
            title = "End Time"
        )
        // Adds the 20 dp gap below the row within the same lazy item.
        Spacer(modifier = Modifier.height(20.dp))
}
