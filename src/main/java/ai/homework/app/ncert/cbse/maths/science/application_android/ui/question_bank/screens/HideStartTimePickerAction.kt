/*
 * Closes the start-time picker dialog by setting its shared visibility flag to false when invoked.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

class HideStartTimePickerAction(
    private val showStartTimePickerDialog: MutableState<Boolean>
) : () -> Unit { override fun invoke() { showStartTimePickerDialog.value = false } }
