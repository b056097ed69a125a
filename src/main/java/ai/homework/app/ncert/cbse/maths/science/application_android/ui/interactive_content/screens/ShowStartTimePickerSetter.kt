/*
 * Function object that stores each Boolean it receives into the held showStartTimePickerDialog
 * state.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import androidx.compose.runtime.MutableState

class ShowStartTimePickerSetter(
    private val showStartTimePickerDialog: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        showStartTimePickerDialog.value = it
    }
}
