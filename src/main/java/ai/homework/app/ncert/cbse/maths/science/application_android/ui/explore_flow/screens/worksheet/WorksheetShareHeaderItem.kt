/*
 * Composes the share screen's header as a lazy-list item, followed by a 16 dp gap. The title comes
 * from the remote explore config, the back button runs WorksheetShareBackAction, and the options
 * menu is WorksheetShareEmptyOptionsMenu.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreRCInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

internal class WorksheetShareHeaderItem(
    private val config: State<HomeExploreRCInfo?>,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val navHostController: NavHostController,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // If the config, its worksheet section or its share-screen entry is null, the fixed
        // fallback heading is shown. A new back action is built on each composition, and it holds
        // only the view model and the navigation controller.
        ScreenHeader(
            screenHeading = config.value?.worksheet?.worksheetShareScreen?.title ?: "Homework is ready!! share now!",
            onBackClick = WorksheetShareBackAction(gradeSubjectViewModel, navHostController),
            optionsMenuContent = WorksheetShareEmptyOptionsMenu,
            paddingStart = 16.dp,
            minHeight = 100.dp,
        )
        Spacer(Modifier.height(16.dp))
    }
}
