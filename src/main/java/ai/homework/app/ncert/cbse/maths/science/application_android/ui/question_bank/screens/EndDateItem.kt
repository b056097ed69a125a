/*
 * Renders the end date and time row of a lazy list by passing caller-owned MutableState holders
 * into DateTimeSelectionRow and writing changes back through callbacks. Because the caller owns
 * the states, the open dropdown, the time picker flag, the chosen index and the time are read back
 * on each recomposition. Choosing a date stores the index and copies the matching DateItem's
 * formattedDateValue into QuestionBankViewModel.deadline.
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
 * Lazy list item for picking the end date and time (the deadline for interactive quizzes).
 */
class EndDateItem(private val endDateExpandedState: MutableState<Boolean>, private val selectedEndDateIndex: MutableState<Int>, private val selectedEndTime: MutableState<String>, private val isInteractiveQuiz: Boolean, private val dates: List<String>, private val showEndTimePickerDialog: MutableState<Boolean>, private val listOfDates: List<DateItem>, private val questionBankViewModel: QuestionBankViewModel) {
    /**
     * Same as the start row, but the chosen date goes to the deadline.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
            // Interactive quizzes call this date a deadline: isInteractiveQuiz = true gives the
            // title "Deadline", and false gives "End Time".
            val label = if (isInteractiveQuiz) "Deadline" else "End Time"
        // Both remember blocks are keyed on the state objects, so the same setter lambdas are kept
        // across recompositions while the same MutableState is passed in. The date index callback
        // reads listOfDates[index], so that list needs an entry at every index the row reports, or
        // the lookup throws IndexOutOfBoundsException.
        DateTimeSelectionRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            listOfDates = dates,
            dateExpandedState = endDateExpandedState.value,
            selectedDateIndex = selectedEndDateIndex.value,
            updateShowTimePickerDialog = remember(showEndTimePickerDialog) { { show: Boolean -> showEndTimePickerDialog.value = show } },
            title = label,
            selectedTime = selectedEndTime.value,
            showDateDropdown = remember(endDateExpandedState) { { expanded: Boolean -> endDateExpandedState.value = expanded } },
            updateSelectedDateIndex = { index: Int ->
                selectedEndDateIndex.value = index
                questionBankViewModel.deadline = listOfDates[index].formattedDateValue
            }
        )
        Spacer(modifier = Modifier.height(height = 20.dp))
    }
}
