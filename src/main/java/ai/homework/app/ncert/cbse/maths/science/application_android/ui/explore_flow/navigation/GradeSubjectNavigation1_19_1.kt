/*
 * Draws the review screen inside the theme set up by GradeSubjectNavigation1_19. Each call either
 * skips its group or shows WorksheetReviewScreen with the stored controller, view model and
 * context.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet.WorksheetReviewScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function2

internal class GradeSubjectNavigation1_19_1 (
    private val navController: NavHostController,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val context: Context
) : Function2<Composer, Int, Unit> {
    /**
     * Only a value of 2 for (changed and 0xb) passes the check; for example changed = 10 gives 10
     * and 11 = 10, then 10 xor 2 = 8, so the screen is drawn.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb xor 2) == 0 && composer.skipping) {
            // Keeps the review UI from the last composition.
            composer.skipToGroupEnd()
        } else {
            // Uses the same three objects on every call.
            WorksheetReviewScreen(
                navController = navController,
                gradeSubjectViewModel = gradeSubjectViewModel,
                context = context
            )
        }
    }
}
