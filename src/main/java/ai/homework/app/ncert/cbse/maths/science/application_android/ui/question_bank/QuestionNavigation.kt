/*
 * Declares the navigation graph for the question bank flow: one animated host that maps eleven
 * route strings to their screen composables. Every screen receives the same NavHostController and
 * the same QuestionBankViewModel instance. So state produced on one screen reaches later screens
 * through that shared view model rather than through the back stack. The only exception is the
 * question detail route, which also carries two string path arguments. Three screens also get the
 * Context handed in by the caller. All registrations use one slide-and-fade pattern of 300 pixels
 * over 300 milliseconds, with direction showing whether the user moved forward or back.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.AddOwnQuestionScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.BookScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.BooksScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.HomeworkCreatedScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.QuestionDetailScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.QuestionReviewScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.QuestionSelectionScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.QuizHomeworkDetailsScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.SamplePaperScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.SetDetailsScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.TeacherQuestionPreviewScreen
import android.content.Context
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable

/**
 * Navigation Graph for Question Bank Module
 *
 * 11 Routes:
 * 1. BooksScreen - Initial route
 * 2. QuestionSelectionScreen
 * 3. BookScreen
 * 4. QuestionDetailsScreen - with questionId and chapterId arguments
 * 5. QuestionReviewScreen
 * 6. SetDetailsScreen
 * 7. QuizHomeworkDetailsScreen
 * 8. HomeworkCreatedScreen
 * 9. SamplePaperScreen
 * 10. AddOwnQuestionsScreen
 * 11. TeacherQuestionPreviewScreen
 *
 * @param navController Navigation controller for screen transitions
 * @param questionBankViewModel ViewModel for Question Bank operations
 * @param startDestination Initial route (defaults to BooksScreen)
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun QuestionNavigation(
    navController: NavHostController,
    questionBankViewModel: QuestionBankViewModel,
    startDestination: String = QuestionBankScreens.BooksScreen.route,
    context: Context
) {
    // The builder lambda registers each destination with its route and optional enter, exit,
    // popEnter and popExit lambdas. The host calls enter when a destination is navigated to, exit
    // when another is pushed over it, popEnter when it is revealed by a back pop, and popExit when
    // it is itself popped. startDestination must equal one of the route strings registered below.
    // The QuestionDetailsScreen pattern needs its two path segments, so its bare base route would
    // not match. Because context has no default but follows the defaulted startDestination,
    // callers that omit startDestination must pass context by name. No host-level transitions are
    // passed here, so any transition a destination leaves unset uses the host's defaults.
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        // 1. BooksScreen - Initial route
        composable(
            route = QuestionBankScreens.BooksScreen.route,
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { -300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
        ) {
            // The start screen sets only exit and popEnter, which are the two cases a
            // bottom-of-stack screen meets most: it slides left when something is pushed and comes
            // back from the left when that is popped. Its enter and popExit use the host defaults
            // described above. The offsets are fixed pixel counts, because each lambda ignores the
            // full width it receives. On a screen 1080 pixels wide, the slide covers 300 of 1080,
            // about 28 percent, while the fade hides the rest. The controller is passed under the
            // parameter name navController here, while most screens below take it as
            // navHostController.
            BooksScreen(questionBankViewModel = questionBankViewModel, navController = navController)
        }

        // 2. QuestionSelectionScreen
        composable(
            route = QuestionBankScreens.QuestionSelectionScreen.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { -300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { 300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            }
        ) {
            // Uses the standard four-way pattern shared by the later horizontal screens. Forward
            // entry starts 300 pixels to the right and exit ends 300 pixels to the left. Pop entry
            // starts 300 pixels to the left and pop exit ends 300 pixels to the right, so back
            // navigation mirrors forward navigation. The view model is passed positionally after a
            // named argument. Kotlin allows this only while it sits in its declared position, so
            // it must stay the second parameter of QuestionSelectionScreen. Reordering that
            // signature would break this call.
            QuestionSelectionScreen(navController = navController, questionBankViewModel)
        }

        // 3. BookScreen
        composable(
            route = QuestionBankScreens.BookScreen.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            exitTransition = {
                slideOutVertically(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetY = { -300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            },
            popEnterTransition = {
                slideInVertically(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetY = { -300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { 300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            },
        ) {
            // This is the only screen whose exit and popEnter move vertically. When another screen
            // is pushed over it, it slides 300 pixels upward and fades. When that screen is
            // popped, it drops back from 300 pixels above. Its own arrival and removal stay
            // horizontal: it enters from 300 pixels right and, when popped, leaves 300 pixels
            // right. For example, when a question detail is opened from here, this screen rises
            // while the detail slides in from the right. Pressing back slides the detail out to
            // the right and lowers this screen into place.
            BookScreen(questionBankViewModel = questionBankViewModel, navHostController = navController)
        }

        // 4. QuestionDetailsScreen with arguments
        composable(
            route = QuestionBankScreens.QuestionDetailsScreen.route + "/{questionId}/{chapterId}",
            arguments = listOf(
                navArgument(name = "questionId") { type = NavType.StringType },
                navArgument(name = "chapterId") { type = NavType.StringType }
            ),
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { -300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { 300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            },
        ) {
            // The route is the base route plus two path segments, so callers must navigate with
            // both questionId and chapterId filled in. The base route alone does not match. Both
            // are non-nullable strings with no default, so an empty or missing segment fails to
            // resolve.
            QuestionDetailScreen(
                questionId = it.arguments?.getString("questionId") ?: "",
                chapterId = it.arguments?.getString("chapterId") ?: "",
                questionDetailsState = questionBankViewModel.questionDetailsState,
                questionBankViewModel = questionBankViewModel,
                navHostController = navController
            )
        }

        // 5. QuestionReviewScreen
        composable(
            route = QuestionBankScreens.QuestionReviewScreen.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { -300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { 300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            }
        ) {
            // This is one of three screens that receive the Context given to QuestionNavigation,
            // along with HomeworkCreatedScreen and SamplePaperScreen. That is the caller's
            // instance, not one read from the composition inside this graph. Whatever questions it
            // reviews are not passed through the route, which has no arguments. The only inputs
            // this call supplies are the shared view model, the controller and that context.
            // Earlier screens must have put their selection into the view model before navigating
            // here.
            QuestionReviewScreen(questionBankViewModel = questionBankViewModel, navHostController = navController, context = context)
        }

        // 6. SetDetailsScreen
        composable(
            route = QuestionBankScreens.SetDetailsScreen.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { -300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { 300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            }
        ) {
            // The route has no placeholders, so navigating here with extra path segments would not
            // match this destination. The screen's only inputs from this graph are the shared view
            // model and the controller. Any values a previous screen wants shown here must already
            // be in the view model when navigate is called. Its transitions follow the same
            // mirrored horizontal pattern as QuestionSelectionScreen.
            SetDetailsScreen(questionBankViewModel = questionBankViewModel, navHostController = navController)
        }

        // 7. QuizHomeworkDetailsScreen
        composable(
            route = QuestionBankScreens.QuizHomeworkDetailsScreen.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { -300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { 300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            }
        ) {
            // Same mirrored horizontal transitions and same inputs as SetDetailsScreen. For
            // example, if this screen leads on to HomeworkCreatedScreen, this one slides to x =
            // -300 and fades out while the new one starts at x = +300 and slides to zero, both
            // over 300 milliseconds. Pressing back reverses both offsets. Nothing here limits
            // which screens may navigate to this route. Any caller with the controller can reach
            // it with the plain route string.
            QuizHomeworkDetailsScreen(questionBankViewModel = questionBankViewModel, navHostController = navController)
        }

        // 8. HomeworkCreatedScreen
        composable(
            route = QuestionBankScreens.HomeworkCreatedScreen.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { -300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { 300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            }
        ) {
            // Receives the caller's Context in addition to the view model and controller. Its
            // popExit only runs if this entry is removed from the back stack by a pop. Any
            // navigation away that clears it through other back stack options is decided inside
            // the screen, not by this registration.
            HomeworkCreatedScreen(questionBankViewModel = questionBankViewModel, navHostController = navController, context = context)
        }

        // 9. SamplePaperScreen
        composable(
            route = QuestionBankScreens.SamplePaperScreen.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { -300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { 300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            }
        ) {
            // Shares the three-argument shape of QuestionReviewScreen and HomeworkCreatedScreen,
            // taking the view model, the controller and the caller's Context. Like every route
            // here except the question detail one, it takes no path arguments. Any paper the
            // screen shows must come through the shared view model or the screen's own logic.
            SamplePaperScreen(questionBankViewModel = questionBankViewModel, navHostController = navController, context = context)
        }

        // 10. AddOwnQuestionsScreen
        composable(
            route = QuestionBankScreens.AddOwnQuestionsScreen.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { -300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { 300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            }
        ) {
            // The registered route constant is AddOwnQuestionsScreen, while the composable called
            // is AddOwnQuestionScreen. Navigation to this screen must use the constant's route
            // string. The transitions are the same mirrored horizontal slides and fades as the
            // other forward screens.
            AddOwnQuestionScreen(questionBankViewModel = questionBankViewModel, navHostController = navController)
        }

        // 11. TeacherQuestionPreviewScreen
        composable(
            route = QuestionBankScreens.TeacherQuestionPreviewScreen.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { 300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    initialOffsetX = { -300 }
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    targetOffsetX = { 300 }
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            }
        ) {
            // Last registration in the graph. It gets only the shared view model and the
            // controller, so anything it previews must already be held in the view model when it
            // is navigated to. Adding a twelfth screen means adding another composable call with
            // its route inside this same builder lambda. That screen should get the four
            // transitions written out as above if it is to animate like its neighbours.
            TeacherQuestionPreviewScreen(questionBankViewModel = questionBankViewModel, navHostController = navController)
        }
    }
}
