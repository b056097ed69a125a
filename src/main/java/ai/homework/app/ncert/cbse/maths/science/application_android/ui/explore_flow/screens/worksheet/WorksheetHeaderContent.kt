/*
 * Builds the worksheet details header as a list item. The title comes from the config state when
 * it is present, and the back action logs and pops navigation through WorksheetBackClick. A 40 dp
 * gap follows the header.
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

internal class WorksheetHeaderContent(
    private val config: State<HomeExploreRCInfo?>,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val navHostController: NavHostController
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Reading config.value during composition makes this item recompose whenever the config
        // state changes.
        val configData = config.value
        // Any null along the chain falls back to the fixed title. For example, a loaded config
        // whose worksheet is null still gives "Set Worksheet Details".
        val titleText = configData?.worksheet?.worksheetDetailsScreen?.title ?: "Set Worksheet Details"
        ScreenHeader(
            screenHeading = titleText,
            onBackClick = WorksheetBackClick(gradeSubjectViewModel, navHostController),
            paddingStart = 16.dp,
            minHeight = 80.dp,
        )
        Spacer(Modifier.height(40.dp))
    }
}
