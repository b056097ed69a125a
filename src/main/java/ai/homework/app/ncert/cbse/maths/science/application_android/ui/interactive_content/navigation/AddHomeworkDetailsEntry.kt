/*
 * Supplies the content of a navigation destination. It implements the composable function type
 * that navigation-compose takes as destination content, and it draws AddHomeworkDetailsScreen
 * using the view model and controller fixed at construction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.AddHomeworkDetailsScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class AddHomeworkDetailsEntry(private val addDetailsScreenViewModel: IQAddDetailsScreenViewModel, private val navController: NavHostController) : @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope, p2: NavBackStackEntry) {
        // Both arguments are ignored, so no back stack arguments are read, and every composition
        // receives the same captured view model.
        AddHomeworkDetailsScreen(addDetailsScreenViewModel, navController)
    }
}
