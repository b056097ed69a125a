/*
 * Draws GradeSubjectDetailsScreen with the stored navigation controller, view model and context,
 * in the same form as the worksheet screen wrappers, so the details screen is composed unless
 * Compose allows the call to be skipped.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.GradeSubjectDetailsScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

internal class GradeSubjectNavigation1_4_1(
  private val navController: NavHostController,
  private val gradeSubjectViewModel: GradeSubjectViewModel,
  private val context: Context,
) : Function2<Composer, Int, Unit> {
  /**
   * Example: changed = 10 masks to 10 and 0b1011 = 10, not 2, so the screen is composed whatever
   * composer.skipping says.
   */
  override fun invoke(composer: Composer, changed: Int) {
    // Compose the screen unless the changed flags and the composer allow skipping
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      GradeSubjectDetailsScreen(modifier = null, navController = navController, gradeSubjectViewModel =
          gradeSubjectViewModel, context = context, composer, 4672, 0b0001)
    }
    else {
      composer.skipToGroupEnd()
    }
  }
}
