/*
 * Builds the animated navigation graph for the interactive question bank: one AnimatedNavHost with
 * eight destinations, each keyed by a route from InteractiveQuestionBankScreens and drawing one
 * screen composable. Screens move between one another only through the shared navController, which
 * every screen receives and uses to navigate forward or pop itself. View models come in from the
 * caller, so one IQBookScreenViewModel instance backs the sets review, book and set detail
 * screens, and one IQStudentSubmissionScreenViewModel backs both submission screens; state one of
 * them holds stays visible to the others. Each destination attaches its own slide-plus-fade
 * transitions, all lasting 300 ms.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.AllBooksScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQHomeworkCreatedScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQStudentSubmissionScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.AddHomeworkDetailsScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.InteractiveBookScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.InteractiveBooksScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.InteractiveSetDetailScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.SetsHomeworkCreatedScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.SetsReviewScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.StudentSubmissionDetailScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.StudentSubmissionSetDetailScreen
import android.content.Context
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable

/**
 * OptIn is required because the accompanist host and its transition parameters are marked with
 * ExperimentalAnimationApi. The start destination defaults to the book screen route, so a caller
 * that passes nothing opens there; a caller that overrides it must pass one of the routes
 * registered below.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun InteractiveQuestionBankNavigation(
    navController: NavHostController,
    startDestination: String = InteractiveQuestionBankScreens.InteractiveBookScreen.route,
    context: Context,
    allBooksScreenViewModel: AllBooksScreenViewModel,
    bookScreenViewModel: IQBookScreenViewModel,
    addDetailsScreenViewModel: IQAddDetailsScreenViewModel,
    homeworkCreatedScreenViewModel: IQHomeworkCreatedScreenViewModel,
    studentSubmissionScreenViewModel: IQStudentSubmissionScreenViewModel
) {
    // The four transition slots work in pairs: navigating from A to B runs A's exitTransition
    // together with B's enterTransition, and going back runs B's popExitTransition with A's
    // popEnterTransition. A slot left unset falls back to the host's default. Every offset lambda
    // ignores the full size it is given and returns a constant 300 pixels, so slides cover the
    // same distance on any screen. The sign picks the side: positive X is the right edge, positive
    // Y the bottom. The + joins slide and fade so both play at once over the same 300 ms.
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        // Only exit and pop-enter are set. Pushing another screen slides this list 300 px left
        // while fading out, and coming back slides it in from 300 px to the right. Enter and
        // pop-exit use the host defaults.
        composable(
            route = InteractiveQuestionBankScreens.InteractiveBooksScreen.route,
            exitTransition = {
                slideOutHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 } // Fixed value for exit animation
                ) + fadeOut(tween(300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 } // Fixed value for pop enter
                ) + fadeIn(tween(300))
            }
        ) {
            // The all-books view model reaches no other destination in this graph.
            InteractiveBooksScreen(
                viewModel = allBooksScreenViewModel,
                navController = navController
            )
        }
        // Forward moves are horizontal: it enters from the right, leaves to the left, and on
        // return re-enters from the right again rather than from the left. When popped it instead
        // drops 300 px downward while fading, so going back from here pairs a vertical exit with
        // the horizontal pop-enter of the screen beneath.
        composable(
            route = InteractiveQuestionBankScreens.SetsReviewScreen.route,
            enterTransition = {
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 } // Fixed value for enter animation
                ) + fadeIn(tween(300))
            },
            exitTransition = {
                slideOutHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 } // Fixed value for exit animation
                ) + fadeOut(tween(300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 } // Fixed value for pop enter (same as enter)
                ) + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutVertically(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetY = { 300 } // Fixed value for pop exit
                ) + fadeOut(tween(300))
            }
        ) {
            // Shares bookScreenViewModel with the book and set detail screens, so state stored
            // there by one of them is what this screen renders.
            SetsReviewScreen(
                bookScreenViewModel,
                navController
            )
        }
        // The default start destination, and the only screen animated wholly on the vertical axis.
        // Example: pushing set detail over it slides this screen up 300 px while set detail comes
        // in from 300 px on the right; pressing back slides set detail out to the right and brings
        // this screen down from 300 px above.
        composable(
            InteractiveQuestionBankScreens.InteractiveBookScreen.route,
            enterTransition = {
                slideInVertically(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetY = { 300 } // Fixed value for enter animation
                ) + fadeIn(tween(300))
            },
            exitTransition = {
                slideOutVertically(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetY = { -300 } // Fixed value for exit animation
                ) + fadeOut(tween(300))
            },
            popEnterTransition = {
                slideInVertically(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetY = { -300 } // Fixed value for pop enter
                ) + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutVertically(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetY = { 300 } // Fixed value for pop exit
                ) + fadeOut(tween(300))
            }
        ) {
            InteractiveBookScreen(bookScreenViewModel, navController)
        }
        // Enters from below and, unlike the book screen, also exits downward when another screen
        // is pushed over it. Returning to it and popping it switch to the horizontal axis, coming
        // in from the left and leaving to the right.
        composable(
            InteractiveQuestionBankScreens.AddHomeworkDetailsScreen.route,
            enterTransition = {
                slideInVertically(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetY = { 300 } // Fixed value for enter animation
                ) + fadeIn(tween(300))
            },
            exitTransition = {
                slideOutVertically(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetY = { 300 } // Fixed value for exit animation
                ) + fadeOut(tween(300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetX = { -300 } // Fixed value for pop enter
                ) + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetX = { 300 } // Fixed value for pop exit
                ) + fadeOut(tween(300))
            }
        ) {
            // addDetailsScreenViewModel is used by this destination alone.
            AddHomeworkDetailsScreen(
                addDetailsScreenViewModel,
                navController
            )
        }
        // Same transition set as the sets review screen: horizontal on push and return, a vertical
        // drop when popped.
        composable(
            InteractiveQuestionBankScreens.SetsHomeworkCreatedScreen.route,
            enterTransition = {
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 } // Fixed value for enter animation
                ) + fadeIn(tween(300))
            },
            exitTransition = {
                slideOutHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 } // Fixed value for exit animation
                ) + fadeOut(tween(300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 } // Fixed value for pop enter (same as enter)
                ) + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutVertically(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetY = { 300 } // Fixed value for pop exit
                ) + fadeOut(tween(300))
            }
        ) {
            // Takes the homework-created view model, which no other destination here receives.
            SetsHomeworkCreatedScreen(
                homeworkCreatedScreenViewModel,
                navController
            )
        }
        // The plain back-and-forth pattern that the remaining destinations repeat: a push enters
        // from the right and exits left, and a pop reverses it, so the returning screen comes from
        // the left and the popped one leaves to the right.
        composable(
            InteractiveQuestionBankScreens.InteractiveSetDetailScreen.route,
            enterTransition = {
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 } // Fixed value for enter animation
                ) + fadeIn(tween(300))
            },
            exitTransition = {
                slideOutHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 } // Fixed value for exit animation
                ) + fadeOut(tween(300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetX = { -300 } // Fixed value for pop enter
                ) + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetX = { 300 } // Fixed value for pop exit
                ) + fadeOut(tween(300))
            }
        ) {
            // Reads bookScreenViewModel, so it works on the same state as the book and sets review
            // screens.
            InteractiveSetDetailScreen(
                bookScreenViewModel,
                navController
            )
        }
        // Transitions identical to the set detail destination.
        composable(
            InteractiveQuestionBankScreens.StudentSubmissionDetailScreen.route,
            enterTransition = {
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 } // Fixed value for enter animation
                ) + fadeIn(tween(300))
            },
            exitTransition = {
                slideOutHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 } // Fixed value for exit animation
                ) + fadeOut(tween(300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetX = { -300 } // Fixed value for pop enter
                ) + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetX = { 300 } // Fixed value for pop exit
                ) + fadeOut(tween(300))
            }
        ) {
            // Shares studentSubmissionScreenViewModel with the set-level submission screen below.
            StudentSubmissionDetailScreen(
                studentSubmissionScreenViewModel,
                navController
            )
        }
        // Same horizontal transitions as the two destinations above. The order routes are
        // registered in does not decide what shows first; startDestination does.
        composable(
            InteractiveQuestionBankScreens.StudentSubmissionSetDetailScreen.route,
            enterTransition = {
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 } // Fixed value for enter animation
                ) + fadeIn(tween(300))
            },
            exitTransition = {
                slideOutHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 } // Fixed value for exit animation
                ) + fadeOut(tween(300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetX = { -300 } // Fixed value for pop enter
                ) + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetX = { 300 } // Fixed value for pop exit
                ) + fadeOut(tween(300))
            }
        ) {
            // Same view model instance as StudentSubmissionDetailScreen, so moving between the two
            // keeps working on one shared state.
            StudentSubmissionSetDetailScreen(
                studentSubmissionScreenViewModel,
                navController
            )
        }
    }
}
