/*
 * Wraps the homework-card rendering as a parameterless composable so it can go into the banner
 * carousel's list of pages. It holds the state objects rather than copies of their values, and
 * hands the config, view model, selected worksheets and image loader to renderHWCard.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreRCInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import coil.ImageLoader

internal class WorksheetShareHWCardItem(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val imgLoader: ImageLoader,
    private val config: State<HomeExploreRCInfo?>,
    private val selectedWorksheet: MutableState<List<ExploreSectionAccordionChildCard>>,
) {
    @Composable
    operator fun invoke() {
        // Both states are read when composing, so the card shows their latest values.
        renderHWCard(
            config.value,
            gradeSubjectViewModel,
            selectedWorksheet.value,
            imgLoader
        )
    }
}
