/*
 * Click action that asks the shared view model to clear its content-reported state; holds no state
 * of its own.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

private class HideContentReportedStateAction(
    private val gradeSubjectViewModel: GradeSubjectViewModel
) : Function0<Unit> {
    override fun invoke() {
        gradeSubjectViewModel.hideContentReportedState()
    }
}
