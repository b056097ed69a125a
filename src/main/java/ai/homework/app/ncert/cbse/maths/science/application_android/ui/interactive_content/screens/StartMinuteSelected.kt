/*
 * Stores a chosen minute index in the caller-owned start-minute state, but only if it is a valid
 * position in QuestionBankConstants.minuteArray.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants

import androidx.compose.runtime.MutableState

class StartMinuteSelected(
    private val startMinutePosition: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(minutePosition: Int) {
        // Negative indexes, or indexes of minuteArray.size or above, are ignored and keep the old
        // value.
        if (minutePosition >= 0 && minutePosition <= QuestionBankConstants.minuteArray.size - 1) {
            startMinutePosition.value = minutePosition
        }
    }
}
