/*
 * Draws one row of a lazy list of books. The index picks a Book from the list. The book is shown
 * as a full-width BooksDropdownCard that hands that same Book to onClickItem when tapped. A thin
 * divider follows the card.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Book

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class BookItemContent(
    private val list: List<Book>,
    private val onClickItem: (Book) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within the list, since List.get throws IndexOutOfBoundsException
        // otherwise.
        val book = list[index]
        // The arguments are passed by position, so their order has to match BooksDropdownCard's
        // parameter list.
        BooksDropdownCard(
            Modifier
                .fillMaxWidth()
                .clickable {
                    onClickItem(book)
                },
            book.bookDetails.photoUrl,
            book.bookDetails.name,
            book.isSamplePaperBooks,
            book.bookDetails.contentCount,
            book.bookDetails.questionCount,
            false,
            false
        )
        // A divider is drawn after every row, including the last one.
        Divider(thickness = 0.5.dp)
    }
}
