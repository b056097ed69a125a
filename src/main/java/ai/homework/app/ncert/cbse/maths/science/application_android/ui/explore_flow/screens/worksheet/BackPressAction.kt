/*
 * Function object that handles back presses on the worksheet screen: it logs a back-button event
 * tagged for the worksheet preview, then hands navigation to the shared onBackPress helper.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.onBackPress
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import android.content.Context

import androidx.navigation.NavHostController

class BackPressAction(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val navHostController: NavHostController,
    private val context: Context
): () -> Unit
{
    // Takes no arguments, so it fits any () -> Unit back or click slot.
    override fun invoke() {
        gradeSubjectViewModel.trackBackButtonPressed("worksheet", "Worksheet Preview")
        // The same view model, controller and context held by this object are passed on unchanged.
        onBackPress(navHostController,context,gradeSubjectViewModel)
    }
}
