/*
 * Text-change callback that writes each new homework title value straight into the view model's
 * homeworkTitleState, with no trimming or validation.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

internal class HomeworkTitleChange(
    private val gradeSubjectViewModel: GradeSubjectViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        gradeSubjectViewModel.homeworkTitleState.value = it
    }
}
