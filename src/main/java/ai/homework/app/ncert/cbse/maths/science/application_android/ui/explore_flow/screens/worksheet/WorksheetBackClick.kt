/*
 * Back-button handler for the worksheet details screen: it records a back-press event with the
 * screen identifiers, then pops the navigation back stack.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import androidx.navigation.NavHostController

internal class WorksheetBackClick(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        gradeSubjectViewModel.trackBackButtonPressed("worksheet", "Worksheet Details")
        // The Boolean that popBackStack returns is not checked.
        navHostController.popBackStack()
    }
}
