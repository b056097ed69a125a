/*
 * Wraps the document screen in the app theme so it can serve as a navigation destination's
 * content. An instance is itself a composable function of an animation scope and a back-stack
 * entry, the shape a navigation graph expects for a destination. Each call draws DocumentScreen
 * with the controller, view model and context fixed at construction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.DocumentScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class DocumentScreenContent(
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
        // The screen is drawn inside AppandroidTheme, so it takes whatever that theme supplies to
        // its content.
        AppandroidTheme {
            DocumentScreen(
                navHostController = navController,
                gradeSubjectViewModel = gradeSubjectViewModel,
                context = context
            )
        }
    }
}
