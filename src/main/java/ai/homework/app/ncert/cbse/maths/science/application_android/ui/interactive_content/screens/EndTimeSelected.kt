/*
 * A (String) -> Unit callback that stores the picked end time in two places: the caller's
 * selectedEndTime state and the view model's dueTimeString.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel

import androidx.compose.runtime.MutableState

class EndTimeSelected(
    private val selectedEndTime: MutableState<String>,
    private val viewModel: IQAddDetailsScreenViewModel
) : (String) -> Unit {
    override fun invoke(time: String) {
        selectedEndTime.value = time
        viewModel.dueTimeString = time
    }
}
