package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.SetsReviewScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** Destination content that shows SetsReviewScreen with the captured view model and nav controller. */
internal fun SetsReviewScreenContent(
    bookScreenViewModel: IQBookScreenViewModel,
    navController: NavHostController
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    SetsReviewScreen(
        bookScreenViewModel,
        navController
    )
}
