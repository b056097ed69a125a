/*
 * Handles a tap on a late-submission option. An in-range index is stored, the menu is closed, and
 * allowLateSubmission becomes true only for the option equal to the config's positiveAnswer.
 * Out-of-range indices change nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.LateSubmissionRCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class LateSubmissionOptionSelectedAction(
    private val allowLateSubmissionOptions: List<String>,
    private val questionBankViewModel: QuestionBankViewModel,
    private val selectedLateSubmissionIndex: MutableState<Int>,
    private val allowLateSubmissionExpanded: MutableState<Boolean>,
    private val lateSubmissionConfig: State<LateSubmissionRCConfig>,
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        if (it in allowLateSubmissionOptions.indices) {
            selectedLateSubmissionIndex.value = it
            allowLateSubmissionExpanded.value = false
            // Falls back to not allowing late submission if the config lookup fails
            questionBankViewModel.allowLateSubmission = try {
                // The comparison is exact and case-sensitive: if positiveAnswer is "Yes", the
                // label "yes" yields false.
                allowLateSubmissionOptions[it] == lateSubmissionConfig.value.positiveAnswer
            } catch (e: Exception) {
                false
            }
        }
    }
}
