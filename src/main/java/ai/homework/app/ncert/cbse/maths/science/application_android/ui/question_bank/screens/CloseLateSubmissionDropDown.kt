/*
 * A function object that closes the late-submission dropdown by setting the shared expanded flag
 * to false.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

internal class CloseLateSubmissionDropDown(
    private val allowLateSubmissionExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        allowLateSubmissionExpanded.value = false
    }
}
