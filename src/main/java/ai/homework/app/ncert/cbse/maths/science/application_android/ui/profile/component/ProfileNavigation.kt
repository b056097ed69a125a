/*
 * Hosts the profile section's navigation graph: three routes, each drawing a screen that receives
 * the shared profileViewModel and navController.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable

/**
 * Accompanist's AnimatedNavHost is marked experimental, so this opt-in is required.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ProfileNavigation(profileViewModel: ProfileViewModel, navController: NavHostController, startDestination: String) {
    // startDestination should be one of the three routes below, since the host shows it first.
    AnimatedNavHost(navController = navController, startDestination = startDestination) {
        composable(ProfileScreens.ProfileScreen.route) { ProfileTabScreen(profileViewModel, navController) }
        composable(ProfileScreens.ReferralScreen.route) { ReferralScreen(profileViewModel, navController) }
        composable(ProfileScreens.ProfileEditScreen.route) { ProfileEditComponent(profileViewModel, navController) }
    }
}
