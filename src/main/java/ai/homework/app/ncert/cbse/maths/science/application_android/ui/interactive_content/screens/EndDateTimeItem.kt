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
 * Lazy list item that draws the end date and time row followed by a spacer. Because it implements
 * the composable LazyItemScope function type, an instance can be passed wherever item content is
 * expected.
 */
class EndDateTimeItem(
    private val endDateExpandedState: MutableState<Boolean>,
    private val selectedEndDateIndex: MutableState<Int>,
    private val selectedEndTime: MutableState<String>,
    private val dates: List<String>,
    private val showEndTimePickerDialog: MutableState<Boolean>,
    private val listOfDates: ArrayList<DateItem>,
    private val viewModel: IQAddDetailsScreenViewModel
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The show-picker and toggle handlers are remembered per state object, so recomposition
        // reuses the same instances. The date handler is built anew on every recomposition.
        DateTimeSelectionRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            dates = dates,
            expandedState = endDateExpandedState.value,
            selectedDateIndex = selectedEndDateIndex.value,
            onShowTimePicker = remember(showEndTimePickerDialog) { ShowEndTimePicker(showEndTimePickerDialog) },
            selectedTime = selectedEndTime.value,
            onToggleExpanded = remember(endDateExpandedState) { ToggleEndDateExpanded(endDateExpandedState) },
            onDateSelected = EndTimeSelected(selectedEndDateIndex, listOfDates, viewModel),
            label = "End Time"
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}
