/*
 * Draws WorksheetBooksScreen as the content that GradeSubjectNavigation1_39 places inside the
 * theme, forwarding the navigation controller, view model and context unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet.WorksheetBooksScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

internal class GradeSubjectNavigation1_39_1(
  private val navController: NavHostController,
  private val gradeSubjectViewModel: GradeSubjectViewModel,
  private val context: Context,
) : Function2<Composer, Int, Unit> {
  /**
   * With changed = 6 the mask gives 2, so skipping depends on composer.skipping alone; with
   * changed = 3 it gives 3, so the screen is always composed.
   */
  override fun invoke(composer: Composer, changed: Int) {
    // Compose the screen unless the changed flags and the composer allow skipping
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      WorksheetBooksScreen(modifier = null, navController = navController, gradeSubjectViewModel =
          gradeSubjectViewModel, context = context, composer, 4672, 0b0001)
    }
    else {
      composer.skipToGroupEnd()
    }
  }
}
