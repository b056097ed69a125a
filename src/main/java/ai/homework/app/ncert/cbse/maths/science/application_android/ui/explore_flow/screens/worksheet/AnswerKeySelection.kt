/*
 * Applies a pick from the answer-key options: it records the index, closes the expanded list and
 * stores the chosen option text in the view model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import androidx.compose.runtime.MutableState

internal class AnswerKeySelection(
    private val options: List<String>,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val selectedAnswerKeyIndex: MutableState<Int>,
    private val showAnswerKeyAfterExpanded: MutableState<Boolean>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Indices outside the list, such as -1 or options.size, are ignored and leave all three
        // states unchanged.
        if (index in options.indices) {
            selectedAnswerKeyIndex.value = index
            showAnswerKeyAfterExpanded.value = false
            gradeSubjectViewModel.showAnswerKeyAfter = options[index]
        }
    }
}
