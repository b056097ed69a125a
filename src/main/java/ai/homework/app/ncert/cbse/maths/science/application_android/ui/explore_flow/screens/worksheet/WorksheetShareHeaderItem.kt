package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreRCInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * List item for the share screen header. It shows the title from config, or a fixed fallback when
 * the config or any nested field is null.
 */
internal class WorksheetShareHeaderItem(
    private val config: State<HomeExploreRCInfo?>,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val navHostController: NavHostController,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51 xor 0x10) != 0 || !composer.skipping) {
            // A new back action is built on every recomposition. It only logs the press and pops
            // the navigation stack.
            ScreenHeader(
                config.value?.worksheet?.worksheetShareScreen?.title ?: "Homework is ready!! share now!",
                null,
                null,
                WorksheetShareBackAction(gradeSubjectViewModel, navHostController),
                `ComposableSingletons$WorksheetShareScreenKt`.`lambda-1`,
                0L,
                null,
                16.dp,
                0.dp,
                100.dp,
                0L,
                0L,
                false,
                0,
                composer,
                817889280,
                0,
                15718
            )
            // Leaves 16dp between the header and the next list item.
            Spacer(
                Modifier.height(16.dp),
                composer,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
