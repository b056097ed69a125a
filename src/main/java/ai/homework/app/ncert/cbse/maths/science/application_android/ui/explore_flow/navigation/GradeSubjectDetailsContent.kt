/*
 * Supplies the grade-and-subject details screen, wrapped in the app theme, as a navigation
 * destination's content. An instance acts as a composable function of an animation scope and a
 * back-stack entry. Every call renders GradeSubjectDetailsScreen with the same controller, view
 * model and context that were passed to the constructor.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.GradeSubjectDetailsScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Because the view model is held here, every render of this destination reuses that one instance.
 */
class GradeSubjectDetailsContent(
    private val navController: NavHostController,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val context: Context
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    /**
     * Renders the content of the composable nested graph based on a navigation back stack entry.
     */
    @Composable
    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: NavBackStackEntry
    ) {
        AppandroidTheme {
            GradeSubjectDetailsScreen(navHostController = navController, gradeSubjectViewModel = gradeSubjectViewModel, context = context)
        }
    }
}
