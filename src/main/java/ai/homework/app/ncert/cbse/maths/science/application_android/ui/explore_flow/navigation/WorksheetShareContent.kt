/*
 * Shows the worksheet share screen inside the app theme. The navigation controller, grade and
 * subject view model, and context are fixed when the object is built and handed to the screen on
 * every composition.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet.WorksheetShareScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * The same three instances reach the screen each time it recomposes, so the caller owns their
 * lifetime.
 */
internal class WorksheetShareContent(
    private val navController: NavHostController,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val context: Context
) {
    /**
     * Declaring invoke as an operator lets an instance be called directly, as content(scope,
     * entry).
     */
    @OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The screen is placed inside the theme so that its composables pick up the app theme's
        // values.
        AppandroidTheme {
            // The first parameter of the screen is left at its default.
            WorksheetShareScreen(
                navHostController = navController,
                gradeSubjectViewModel = gradeSubjectViewModel,
                context = context,
            )
        }
    }
}
