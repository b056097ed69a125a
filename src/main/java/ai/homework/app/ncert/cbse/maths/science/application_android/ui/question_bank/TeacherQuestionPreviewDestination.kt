/*
 * Wraps the teacher question preview screen as a callable navigation destination. It keeps the
 * view model and nav controller given at construction and passes them unchanged whenever the
 * destination is composed.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.TeacherQuestionPreviewScreen
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class TeacherQuestionPreviewDestination(
    private val questionBankViewModel: QuestionBankViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, it: NavBackStackEntry) {
        // The scope and back-stack entry are not passed on, so the preview reads its data only
        // through the shared view model.
        TeacherQuestionPreviewScreen(questionBankViewModel = questionBankViewModel, navHostController = navController)
    }
}
