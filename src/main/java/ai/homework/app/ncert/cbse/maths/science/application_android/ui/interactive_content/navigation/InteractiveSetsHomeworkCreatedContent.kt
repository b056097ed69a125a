/*
 * Wraps the homework-created screen as a composable callable that takes a visibility scope and a
 * back stack entry, and renders SetsHomeworkCreatedScreen with the view model and nav controller
 * fixed at construction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.SetsHomeworkCreatedScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQHomeworkCreatedScreenViewModel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class InteractiveSetsHomeworkCreatedContent(
    private val homeworkCreatedScreenViewModel: IQHomeworkCreatedScreenViewModel,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // Both arguments come from the constructor, so every invocation reuses the same view model
        // instance and its state.
        SetsHomeworkCreatedScreen(
            viewModel = homeworkCreatedScreenViewModel,
            navController = navController,
        )
    }
}
