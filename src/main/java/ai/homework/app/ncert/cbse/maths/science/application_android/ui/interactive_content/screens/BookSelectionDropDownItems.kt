/*
 * Renders one row of a lazy dropdown list of books. Each row is a clickable book card followed by
 * a thin divider. A click hands that row's book back through the supplied callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveBook
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class BookSelectionDropDownItems(
    private val list: List<InteractiveBook>,
    private val onClickItem: (InteractiveBook) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke(
        index: Int
    ) {
        // The index must lie within the list, or this throws IndexOutOfBoundsException, so the
        // lazy list's item count has to match list.size.
        val item = list[index]
        // The card hides its list and arrow, and its subtitle shows the play count; for example,
        // totalPlays 12 shows "12 plays".
        BooksDropdownCard(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onClickItem(item)
                },
            bookImageUrl = item.coverImageUrl,
            bookName = item.title,
            subTitle = "${item.totalPlays} plays",
            showList = false,
            showArrowImage = false
        )
        // The divider at 0.5dp separates this row from the next.
        Divider(
            thickness = 0.5.dp
        )
    }
}
