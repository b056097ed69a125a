/*
 * Handles the back press on the worksheet share screen: it logs the press through the view model
 * with a screen name and a label, then pops the navigation back stack.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import androidx.navigation.NavHostController

internal class WorksheetShareBackAction(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        gradeSubjectViewModel.trackBackButtonPressed(
            "worksheet",
            "Worksheet Share"
        )
        navHostController.popBackStack()
    }
}
