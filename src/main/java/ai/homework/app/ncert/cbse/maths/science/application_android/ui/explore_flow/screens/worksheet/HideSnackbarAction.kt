/*
 * Click action that tells the shared view model to hide the snackbar; each call forwards directly
 * with no checks.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

private class HideSnackbarAction(
    private val gradeSubjectViewModel: GradeSubjectViewModel
) : Function0<Unit> {
    override fun invoke() {
        gradeSubjectViewModel.hideSnackbar()
    }
}
