/*
 * Stores a chosen AM/PM index in the caller-owned start AM/PM state, but only if it is a valid
 * position in QuestionBankConstants.amPmArray.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants

import androidx.compose.runtime.MutableState

class StartAmPmSelected(
    private val startAmPmPosition: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(amPmPosition: Int) {
        // Out-of-range input, such as -1 or amPmArray.size, is ignored and the previous value
        // stays.
        if (amPmPosition >= 0 && amPmPosition <= QuestionBankConstants.amPmArray.size - 1) {
            startAmPmPosition.value = amPmPosition
        }
    }
}
