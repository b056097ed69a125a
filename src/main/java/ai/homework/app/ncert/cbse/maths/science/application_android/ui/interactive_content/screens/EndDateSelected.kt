/*
 * Handles an end-date choice: records the index in the shared selection state, then copies that
 * DateItem's formatted value into the view model's deadline.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.DateItem
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel
import androidx.compose.runtime.MutableState

class EndDateSelected(
    private val selectedEndDateIndex: MutableState<Int>,
    private val listOfDates: ArrayList<DateItem>,
    private val viewModel: IQAddDetailsScreenViewModel,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        selectedEndDateIndex.value = index
        // An index outside listOfDates throws here, after the selection index has already been
        // updated.
        viewModel.deadline = listOfDates[index].formattedDateValue
    }
}
