/*
 * Handles a start-date choice: stores the index in the shared selection state, then sets the view
 * model's startDate to that DateItem's formatted value and reports it for tracking.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.DateItem
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel
import androidx.compose.runtime.MutableState

class StartDateSelected(
    private val selectedStartDateIndex: MutableState<Int>,
    private val listOfDates: ArrayList<DateItem>,
    private val viewModel: IQAddDetailsScreenViewModel,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        selectedStartDateIndex.value = index
        // An index outside listOfDates throws here, after the selection index has already been
        // updated.
        val date = listOfDates[index].formattedDateValue
        viewModel.startDate = date
        // The same formatted value goes to both startDate and tracking.
        viewModel.trackHwDateSelected(date)
    }
}
