/*
 * Records a picked start time in two places: the Compose state that drives what the screen shows,
 * and the view model's startTimeString, which is written right after so both hold the same string.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel

import androidx.compose.runtime.MutableState

class StartTimeSelected(
    private val selectedStartTime: MutableState<String>,
    private val viewModel: IQAddDetailsScreenViewModel
) : (String) -> Unit {
    override fun invoke(time: String) {
        selectedStartTime.value = time
        viewModel.startTimeString = time
    }
}
