/*
 * A no-argument callback that asks GradeSubjectViewModel to clear the content-reported state,
 * usable wherever a () -> Unit is expected.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

internal class DocumentHideReportedStateAction(
    private val gradeSubjectViewModel: GradeSubjectViewModel
) : Function0<Unit> {
    override fun invoke() {
        gradeSubjectViewModel.hideContentReportedState()
    }
}
