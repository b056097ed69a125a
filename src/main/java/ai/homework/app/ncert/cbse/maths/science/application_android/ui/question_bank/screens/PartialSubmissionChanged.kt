/*
 * A checkbox change handler that writes each new checked value straight into the shared
 * partial-submission flag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

internal class PartialSubmissionChanged(
    private val isPartialSubmissionAllowed: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        isPartialSubmissionAllowed.value = it
    }
}
