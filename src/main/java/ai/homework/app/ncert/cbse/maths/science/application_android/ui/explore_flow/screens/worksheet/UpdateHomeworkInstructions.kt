/*
 * Passes each edited instructions string to the view model unchanged; this object keeps no copy of
 * the text.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

internal class UpdateHomeworkInstructions(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        gradeSubjectViewModel.updateHomeworkInstructions(it)
    }
}
