/*
 * Handles a click on a late-submission option by updating the selection, closing the menu and
 * setting the view model's allowLateSubmission flag.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.LateSubmissionRCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class LateSubmissionSelected(
    private val allowLateSubmissionOptions: List<String>,
    private val questionBankViewModel: QuestionBankViewModel,
    private val selectedLateSubmissionIndex: MutableState<Int>,
    private val allowLateSubmissionExpanded: MutableState<Boolean>,
    private val lateSubmissionConfig: State<LateSubmissionRCConfig>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Indexes outside the options return early. With two options, -1 or 2 leave the selection,
        // the menu and the view model untouched.
        if (index < 0 || index > allowLateSubmissionOptions.size - 1) {
            return
        }
        selectedLateSubmissionIndex.value = index
        allowLateSubmissionExpanded.value = false
        // The flag is true only when the chosen option text exactly equals the config's
        // positiveAnswer, with a case-sensitive comparison. Any exception while reading the config
        // or comparing falls back to false.
        questionBankViewModel.allowLateSubmission = try {
                allowLateSubmissionOptions[index] == lateSubmissionConfig.value.positiveAnswer
            } catch (e: Exception) {
                false
            }
    }
}
