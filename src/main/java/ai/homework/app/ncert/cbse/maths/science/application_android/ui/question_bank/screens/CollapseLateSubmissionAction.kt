/*
 * No-argument callback that sets the shared late-submission expanded flag to false, closing any
 * dropdown reading it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.runtime.MutableState

class CollapseLateSubmissionAction(
    private val allowLateSubmissionExpanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        allowLateSubmissionExpanded.value = false
    }
}
