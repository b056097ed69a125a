/*
 * Callback that stores a picked start hour wheel position into shared Compose state, ignoring any
 * index outside hoursArray.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants

import androidx.compose.runtime.MutableState

class StartHourPositionSetter(
    private val startHourPosition: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Out-of-range input such as -1 or hoursArray.size leaves the previous position untouched.
        if (position >= 0 && position <= QuestionBankConstants.hoursArray.size - 1) startHourPosition.value = position
    }
}
