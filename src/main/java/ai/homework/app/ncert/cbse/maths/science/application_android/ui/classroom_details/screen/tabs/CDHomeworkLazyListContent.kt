/*
 * Fills a lazy column with the class's homework in a fixed order. Active items come first,
 * followed by an empty-state message when there are none. After that comes an inactive section
 * with a spacer, header, items, an optional loading row and a closing row. Every list and flag is
 * read from Compose State values at the moment invoke runs. The caller's lazy list builder must
 * therefore run again for changes in those values to appear.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.NoDataFoundErrorState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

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
        // Each row builds a fresh ActiveHomeworkItem and calls it with the item scope and the row
        // index; the shared list state and view model are passed along with it.
        items(count = activeHomeworkList.value .size, itemContent = {
            ActiveHomeworkItem(
                viewModel, context,
                activeHomeworkList
            )(this, it)
        })

        // The empty state appears only while noHomeworkFound is false; when that flag is true, an
        // empty active list shows nothing here.
        if(
            activeHomeworkList .value.isEmpty() &&
            !noHomeworkFound
        ) {
            item {
                NoDataFoundErrorState(
                    headingText = "No active homework",
                    subHeadingText = "Create new homework, publish it \nand share it with your entire class",
                    painter = painterResource(R.drawable.ic_no_homework_found),
                )
            }
        }

        // The spacer, header, items, loading row and closing row all depend on this check, so an
        // empty inactive list drops the whole section, spinner included.
        if(inactiveHomeworkList.value.isNotEmpty()) {

            item { Spacer(modifier = Modifier.height(24.dp)) }

            item {
                PastHomeworksHeader(
                    inActiveListBackgroundColor
                )(this)
            }

            items(count = inactiveHomeworkList.value .size) {
                InactiveHomeworkItem(
                    viewModel, inActiveListBackgroundColor, pageEndReached,
                    context, inactiveHomeworkList
                )(this, it)
            }

            // The spinner sits after the last inactive item and before the closing row, in the
            // same background colour, and it is hidden whenever noHomeworkFound is true.
            if(isApiLoading.value && !noHomeworkFound) {
                item {
                    CDHomeworkLoadingItem(
                        inActiveListBackgroundColor
                    )(this)
                }
            }

            // This must stay the last item in the section so that its rounded bottom corners end
            // the coloured block below every other row.
            item {
                CDHomeworkListBackgroundItem(
                    inActiveListBackgroundColor
                )(this)
            }
        }
    }
}
