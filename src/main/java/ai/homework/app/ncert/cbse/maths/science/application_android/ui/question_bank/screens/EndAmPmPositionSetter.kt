/*
 * Callback that stores a picked end amPm wheel position into shared Compose state, ignoring any
 * index outside amPmArray.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants

import androidx.compose.runtime.MutableState

class EndAmPmPositionSetter(
    private val endAmPmPosition: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Out-of-range input such as -1 or amPmArray.size leaves the previous position untouched.
        if (position >= 0 && position <= QuestionBankConstants.amPmArray.size - 1) endAmPmPosition.value = position
    }
}
