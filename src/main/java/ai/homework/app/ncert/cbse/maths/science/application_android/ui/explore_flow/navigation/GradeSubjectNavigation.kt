/*
 * Builds the navigation graph for the grade-subject explore flow, where one animated nav host maps
 * each route in GradeSubjectScreens to its screen composable. Every screen gets the same
 * NavHostController, GradeSubjectViewModel and Context. State shared between screens therefore
 * lives in that single view model instance, and screens move between one another through the
 * shared controller. Each route's four transitions (enter, exit, pop enter, pop exit) are either
 * written inline or taken from named transition values.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.DocumentScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.GradeSubjectDetailsScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet.WorksheetBooksScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet.WorksheetDetailsScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet.WorksheetReviewScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet.WorksheetScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet.WorksheetShareScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet.WorksheetStudentSubmissionScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import android.content.Context
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable

/**
 * These markers are placed on the function itself rather than given through OptIn, so any caller
 * must also opt in to these experimental APIs or carry the same markers. The startDestination
 * parameter defaults to the details route, and a caller may start the graph at any other route
 * registered below.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun GradeSubjectNavigation(
    navController: NavHostController,
    gradeSubjectViewModel: GradeSubjectViewModel,
    startDestination: String = GradeSubjectScreens.GradeSubjectDetailsScreen.route,
    context: Context
) {
    // The startDestination must equal one of the route strings registered in this block, because
    // the host resolves it against these destinations when the graph is first shown.
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        // No enterTransition is given here, so the host's default is used when this screen first
        // appears. When a screen is pushed on top of it, this one slides 300 px upward (offset
        // -300) while fading out over 300 ms.
        composable(
            route = GradeSubjectScreens.GradeSubjectDetailsScreen.route,
            exitTransition = {
                slideOutVertically(
                    targetOffsetY = { -300 },
                    animationSpec = tween(300, easing = FastOutSlowInEasing)
                ) + fadeOut(animationSpec = tween(300))
            },
            popEnterTransition = GradeSubjectDetailsPopEnterTransition,
            popExitTransition = GradeSubjectDetailsPopExitTransition
        ) {
            // The screen holds the controller so it can push the routes declared below. It also
            // shares the view model with them, so anything it selects stays available after
            // navigating.
            GradeSubjectDetailsScreen(navHostController = navController, gradeSubjectViewModel = gradeSubjectViewModel, context = context)
        }
        // The remaining routes take their transitions from the transition objects of this package
        // instead of inline specs.
        composable(
            route = GradeSubjectScreens.DocumentScreen.route,
            enterTransition = DocumentEnterTransition,
            exitTransition = DocumentExitTransition,
            popEnterTransition = DocumentPopEnterTransition,
            popExitTransition = DocumentPopExitTransition
        ) {
            // The document screen reads from the same view model instance, so it relies on that
            // state having been set by whichever screen navigated here.
            DocumentScreen(navHostController = navController, gradeSubjectViewModel = gradeSubjectViewModel, context = context)
        }
        // All four specs here are inline and each lasts 300 ms. On push, the screen slides in from
        // 300 px to the right. When covered, it slides up by 300 px. When it returns, it comes
        // down from 300 px above. When popped, it slides 300 px downward, and every slide is
        // paired with a fade.
        composable(
            route = GradeSubjectScreens.WorksheetScreen.route,
            enterTransition = {
                slideInHorizontally(
                    initialOffsetX = { 300 },
                    animationSpec = tween(300, easing = FastOutSlowInEasing)
                ) + fadeIn(animationSpec = tween(300))
            },
            exitTransition = {
                slideOutVertically(
                    targetOffsetY = { -300 },
                    animationSpec = tween(300, easing = FastOutSlowInEasing)
                ) + fadeOut(animationSpec = tween(300))
            },
            popEnterTransition = {
                slideInVertically(
                    initialOffsetY = { -300 },
                    animationSpec = tween(300, easing = FastOutSlowInEasing)
                ) + fadeIn(animationSpec = tween(300))
            },
            popExitTransition = {
                slideOutVertically(
                    targetOffsetY = { 300 },
                    animationSpec = tween(300, easing = FastOutSlowInEasing)
                ) + fadeOut(animationSpec = tween(300))
            }
        ) {
            // The arguments are passed by position, so their order must match the parameter order
            // of WorksheetScreen.
            WorksheetScreen(navController, gradeSubjectViewModel, context)
        }
        // The review, details, share, submission and books routes below all follow the same
        // pattern, with one named value for each of the four transition slots.
        composable(
            route = GradeSubjectScreens.WorksheetReviewScreen.route,
            enterTransition = WorksheetReviewEnterTransition,
            exitTransition = WorksheetReviewExitTransition,
            popEnterTransition = WorksheetReviewPopEnterTransition,
            popExitTransition = WorksheetReviewPopExitTransition
        ) {
            // The review screen gets the shared view model, so it works on the worksheet state
            // built up by earlier screens.
            WorksheetReviewScreen(navHostController = navController, gradeSubjectViewModel = gradeSubjectViewModel, context = context)
        }
        composable(
            route = GradeSubjectScreens.WorksheetDetailsScreen.route,
            enterTransition = WorksheetDetailsEnterTransition,
            exitTransition = WorksheetDetailsExitTransition,
            popEnterTransition = WorksheetDetailsPopEnterTransition,
            popExitTransition = WorksheetDetailsPopExitTransition
        ) {
            // This screen is wired the same way as the others, using named arguments.
            WorksheetDetailsScreen(navHostController = navController, gradeSubjectViewModel = gradeSubjectViewModel, context = context)
        }
        composable(
            route = GradeSubjectScreens.WorksheetShareScreen.route,
            enterTransition = WorksheetShareEnterTransition,
            exitTransition = WorksheetShareExitTransition,
            popEnterTransition = WorksheetSharePopEnterTransition,
            popExitTransition = WorksheetSharePopExitTransition
        ) {
            // The share screen takes the same controller, view model and context as every other
            // route.
            WorksheetShareScreen(navHostController = navController, gradeSubjectViewModel = gradeSubjectViewModel, context = context)
        }
        composable(
            route = GradeSubjectScreens.WorksheetStudentSubmissionScreen.route,
            enterTransition = WorksheetStudentSubmissionEnterTransition,
            exitTransition = WorksheetStudentSubmissionExitTransition,
            popEnterTransition = WorksheetStudentSubmissionPopEnterTransition,
            popExitTransition = WorksheetStudentSubmissionPopExitTransition
        ) {
            // The submission screen also reads from the shared view model instance.
            WorksheetStudentSubmissionScreen(navHostController = navController, gradeSubjectViewModel = gradeSubjectViewModel, context = context)
        }
        composable(
            route = GradeSubjectScreens.WorksheetBooksScreen.route,
            enterTransition = WorksheetBooksEnterTransition,
            exitTransition = WorksheetBooksExitTransition,
            popEnterTransition = WorksheetBooksPopEnterTransition,
            popExitTransition = WorksheetBooksPopExitTransition
        ) {
            // The arguments are passed by position here too, in the same order as WorksheetScreen
            // above.
            WorksheetBooksScreen(navController, gradeSubjectViewModel, context)
        }
    }
}
