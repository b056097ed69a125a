/*
 * Shows the student submission set detail screen for a navigation destination. The class is built
 * once with a view model and a NavHostController, and each invoke hands both of them to
 * StudentSubmissionSetDetailScreen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.StudentSubmissionSetDetailScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQStudentSubmissionScreenViewModel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class StudentSubmissionSetDetailContent(
    private val studentSubmissionScreenViewModel: IQStudentSubmissionScreenViewModel,
    private val navController: NavHostController,
) {
    /**
     * Its parameter list fits a destination that supplies an animation scope and a back-stack
     * entry.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        StudentSubmissionSetDetailScreen(studentSubmissionScreenViewModel, navController)
    }
}
