package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Builds the homework tab rows: active items first, then a grouped inactive block only if inactive
 * homework exists.
 */
class CDHomeworkLazyListContent (
    val noHomeworkFound: Boolean,
    val activeHomeworkList: State<List<Homework>>,
    val viewModel: ClassDetailsViewModel,
    val context: Context,
    val inactiveHomeworkList: State<List<Homework>>,
    val inActiveListBackgroundColor: Color,
    val pageEndReached: State<Boolean>,
    val isApiLoading: State<Boolean>,
) {

    operator fun invoke(lazyColumn: LazyListScope) = with(lazyColumn) {
        items(count = activeHomeworkList.value .size, itemContent = {
            CDHomeworkActiveItems(
                viewModel, context,
                activeHomeworkList
            )(this, it)
        })

        // The placeholder row appears only when there is no active homework and noHomeworkFound is
        // false.
        if(
            activeHomeworkList .value.isEmpty() &&
            !noHomeworkFound
        ) {
            item(content = ComposableSingletonsCDHomeworkTabKt.lambda1)
        }

        // Keep this order: spacer, header, rows, optional spinner, then the closing row. The
        // closing row must stay last so the block ends on its rounded edge.
        if(inactiveHomeworkList.value.isNotEmpty()) {

            item(content = ComposableSingletonsCDHomeworkTabKt.lambda2)

            item {
                CDHomeworkInactiveHeader(
                    inActiveListBackgroundColor
                )(this)
            }

            items(count = inactiveHomeworkList.value .size) {
                CDHomeworkInactiveItems(
                    viewModel, inActiveListBackgroundColor, pageEndReached,
                    context, inactiveHomeworkList
                )(this, it)
            }

            // The spinner lives inside the inactive block, so no spinner shows while the inactive
            // list is still empty.
            if(isApiLoading.value && !noHomeworkFound) {
                item {
                    CDHomeworkLoadingItem(
                        inActiveListBackgroundColor
                    )(this)
                }
            }

            item {
                CDHomeworkListBackgroundItem(
                    inActiveListBackgroundColor
                )(this)
            }
        }
    }
}
