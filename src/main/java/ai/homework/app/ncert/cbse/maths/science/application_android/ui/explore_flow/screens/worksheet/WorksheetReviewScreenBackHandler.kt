/*
 * Builds a no-argument back action that first records the back press for the worksheet section
 * through the view model, then hands navigation to handleBack.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import android.content.Context

import androidx.navigation.NavHostController

/**
 * Calling this only creates the lambda, so both the tracking and the navigation run each time the
 * returned lambda is invoked.
 */
internal fun WorksheetReviewScreenBackHandler(
    gradeSubjectViewModel: GradeSubjectViewModel,
    navHostController: NavHostController,
    context: Context
) = {
    gradeSubjectViewModel.trackBackButtonPressed("worksheet", "Student Submission Worksheets")
    handleBack(navHostController, context)
}
