/*
 * Supplies navigation destination content that draws InteractiveBookScreen, passing the
 * IQBookScreenViewModel and NavHostController captured when the object was constructed.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.InteractiveBookScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class InteractiveBookScreenEntry(private val bookScreenViewModel: IQBookScreenViewModel, private val navController: NavHostController) : @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope, p2: NavBackStackEntry) {
        // The animation scope and back stack entry are unused, so the screen receives no route
        // arguments from this entry.
        InteractiveBookScreen(bookScreenViewModel,navController)
    }
}
