/*
 * A no-argument callback that dismisses the view model's snackbar, usable wherever a () -> Unit
 * click handler is required.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

internal class DocumentHideSnackbarAction(
    private val gradeSubjectViewModel: GradeSubjectViewModel
) : Function0<Unit> {
    override fun invoke() {
        gradeSubjectViewModel.hideSnackbar()
    }
}
