/*
 * A function object that opens the late-submission dropdown by setting the shared expanded flag to
 * true.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

internal class OpenLateSubmissionDropDown(
    private val allowLateSubmissionExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        allowLateSubmissionExpanded.value = true
    }
}
