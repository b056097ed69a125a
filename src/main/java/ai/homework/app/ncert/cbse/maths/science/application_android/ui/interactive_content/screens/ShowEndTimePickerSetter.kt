/*
 * Function object that stores each Boolean it receives into the held showEndTimePickerDialog
 * state.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import androidx.compose.runtime.MutableState

class ShowEndTimePickerSetter(
    private val showEndTimePickerDialog: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        showEndTimePickerDialog.value = it
    }
}
