/*
 * Fills a lazy column for a worksheet: a header chosen by isShowSelected, one row per block, then
 * a footer. The view model, image loader, dialog flag and context are only handed on to each block
 * row.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import coil.ImageLoader

private class WorksheetListContent(
    private val isShowSelected: Boolean,
    private val data: WorksheetResponse,
    private val modifier: Modifier,
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val imgLoader: ImageLoader,
    private val updateDialog: MutableState<Boolean>,
    private val context: Context
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit>{
    override fun invoke(lazyColumn: LazyListScope) {
        // The two checks are complementary, so exactly one header item is emitted.
        if (isShowSelected) {
            lazyColumn.item {
                SelectedWorksheetHeader(data, modifier)
            }
        }
        if (!isShowSelected) {
            lazyColumn.item {
                UnselectedWorksheetHeader(data)
            }
        }
        // For three blocks the list holds five items: header, three rows, footer; each row gets
        // the full block list and its own index.
        lazyColumn.items(
            count = data.blocks.size,
            itemContent = { WorksheetBlockItem(data.blocks, gradeSubjectViewModel, isShowSelected, imgLoader, updateDialog, context).Render(it) }
        )
        lazyColumn.item {
            ExploreFooter()
        }
    }
}
