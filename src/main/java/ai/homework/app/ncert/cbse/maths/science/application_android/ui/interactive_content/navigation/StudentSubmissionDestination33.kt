/*
 * Renders StudentSubmissionDetailScreen as the body of a navigation destination. Each time the
 * destination content is invoked, it forwards the captured submission view model and nav
 * controller.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens.StudentSubmissionDetailScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQStudentSubmissionScreenViewModel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class StudentSubmissionDestination33(
  val `$studentSubmissionScreenViewModel`: IQStudentSubmissionScreenViewModel,
  val `$navController`: NavHostController
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
  override fun invoke(
    scope: AnimatedVisibilityScope,
    backStackEntry: NavBackStackEntry,
    composer: Composer,
    changed: Int
  ) {
    // Passes the fixed value 72 as the change flags instead of the incoming changed value. The
    // scope and the back-stack entry are never read.
    StudentSubmissionDetailScreen(`$studentSubmissionScreenViewModel`, `$navController`, composer, 72)
  }
}
