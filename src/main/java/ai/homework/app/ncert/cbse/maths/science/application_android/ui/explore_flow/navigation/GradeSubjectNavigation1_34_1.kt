/*
 * Draws WorksheetStudentSubmissionScreen as the themed content that GradeSubjectNavigation1_34
 * sets up, handing over the navigation controller, view model and context it was built with.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet.WorksheetStudentSubmissionScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

internal class GradeSubjectNavigation1_34_1(
  private val navController: NavHostController,
  private val gradeSubjectViewModel: GradeSubjectViewModel,
  private val context: Context,
) : Function2<Composer, Int, Unit> {
  /**
   * Example: changed = 2 gives 2 and 0b1011 = 2, so the screen is skipped only if
   * composer.skipping is true; changed = 0 masks to 0, so the screen is always composed.
   */
  override fun invoke(composer: Composer, changed: Int) {
    // Compose the screen unless the changed flags and the composer allow skipping
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      WorksheetStudentSubmissionScreen(modifier = null, navController = navController,
          gradeSubjectViewModel = gradeSubjectViewModel, context = context, composer, 4672, 0b0001)
    }
    else {
      composer.skipToGroupEnd()
    }
  }
}
