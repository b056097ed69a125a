/*
 * Supplies a navigation destination's content as a class that implements the composable
 * two-argument function type, so an instance can stand in for a content lambda; calling it shows
 * the worksheet details screen inside the app theme.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet.WorksheetDetailsScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * The controller, view model and context are fixed at construction and reused on every call.
 */
private class WorksheetDetailsContent(
    val navController: NavHostController,
    val gradeSubjectViewModel: GradeSubjectViewModel,
    val context: Context
) :
    @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, it: NavBackStackEntry) {
        AppandroidTheme {
            WorksheetDetailsScreen(
                navHostController = navController, gradeSubjectViewModel = gradeSubjectViewModel,
                context = context
            )
        }
    }
}
