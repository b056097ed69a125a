/*
 * Stores a chosen hour index in the caller-owned end-hour state, but only if it is a valid
 * position in QuestionBankConstants.hoursArray.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants

import androidx.compose.runtime.MutableState

class EndHourSelected(
    private val endHourPosition: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(hourPosition: Int) {
        // Indexes outside 0 to hoursArray.size - 1 are ignored and leave the previous value
        // unchanged.
        if (hourPosition >= 0 && hourPosition <= QuestionBankConstants.hoursArray.size - 1) {
            endHourPosition.value = hourPosition
        }
    }
}
