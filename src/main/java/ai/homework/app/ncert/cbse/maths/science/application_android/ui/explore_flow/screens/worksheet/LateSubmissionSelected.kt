/*
 * Handles a pick in the late-submission dropdown: it stores the index, collapses the menu and
 * writes a yes or no flag to the view model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.LateSubmissionRCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class LateSubmissionSelected(
    private val allowLateSubmissionOptions: List<String>,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val selectedLateSubmissionIndex: MutableState<Int>,
    private val allowLateSubmissionExpanded: MutableState<Boolean>,
    private val lateSubmissionConfig: State<LateSubmissionRCConfig>,

    ) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Out-of-range indices are ignored entirely. With two options only 0 and 1 pass, and an
        // index of 2 or -1 changes neither the state nor the view model.
        if (index >= 0 && index <= allowLateSubmissionOptions.size - 1) {
            selectedLateSubmissionIndex.value = index
            allowLateSubmissionExpanded.value = false
            var allowLateSubmission = false
            try {
                // The flag is true only when the chosen option text exactly equals the config's
                // positiveAnswer.
                allowLateSubmission =
                    allowLateSubmissionOptions[index] == lateSubmissionConfig.value.positiveAnswer
            } catch (e: Exception) {
                // An unreadable config leaves late submission disallowed
            }
            gradeSubjectViewModel.allowLateSubmission = allowLateSubmission
        }
    }
}
