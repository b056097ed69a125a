/*
 * Logs a summary of the selected worksheets and then opens the worksheet review screen. It holds
 * no state of its own besides its constructor arguments.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation.GradeSubjectScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import androidx.navigation.NavHostController

internal class WorksheetReviewClick(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val selectedWorksheet: List<ExploreSectionAccordionChildCard>,
    private val navHostController: NavHostController,
) : () -> Unit {

    /**
     * Both values are sent as strings. For example, two worksheets with 10 and 5 questions are
     * logged as "2" and "15". The log happens before navigation.
     */
    override fun invoke() {
        gradeSubjectViewModel.trackWorksheetSummaryClicked(
            selectedWorksheet.size.toString(),
            selectedWorksheet.sumOf { it.questionCount }.toString()
        )
        navHostController.navigate(GradeSubjectScreens.WorksheetReviewScreen.route)
    }
}
