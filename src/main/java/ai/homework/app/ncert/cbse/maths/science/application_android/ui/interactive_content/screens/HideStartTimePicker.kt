/*
 * Closes the start time picker by setting its caller-owned visibility state to false on every
 * call.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import androidx.compose.runtime.MutableState

class HideStartTimePicker(
    private val showStartTimePickerDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showStartTimePickerDialog.value = false
    }
}
