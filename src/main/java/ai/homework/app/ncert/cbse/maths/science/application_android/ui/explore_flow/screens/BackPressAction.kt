package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import android.content.Context
import androidx.navigation.NavHostController

class BackPressAction(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val navHostController: NavHostController,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The press is tracked before onBackPress runs, so the event is logged before any
        // navigation away from this screen.
        gradeSubjectViewModel.trackBackButtonPressed()
        onBackPress(navHostController, context, gradeSubjectViewModel)
    }
}
