/*
 * Callback that stores a picked start minute wheel position into shared Compose state, ignoring
 * any index outside minuteArray.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants

import androidx.compose.runtime.MutableState

class StartMinutePositionSetter(
    private val startMinutePosition: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Out-of-range input such as -1 or minuteArray.size leaves the previous position
        // untouched, so the state is only written with a valid index.
        if (position >= 0 && position <= QuestionBankConstants.minuteArray.size - 1) startMinutePosition.value = position
    }
}
