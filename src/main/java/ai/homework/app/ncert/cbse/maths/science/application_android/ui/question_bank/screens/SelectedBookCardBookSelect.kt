/*
 * Wraps a book-selection lambda in a private function class whose invoke passes each book
 * unchanged to that lambda.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Book

private class SelectedBookCardBookSelect(
    private val onBookItemSelected: (Book) -> Unit
) : (Book) -> Unit {
    override fun invoke(book: Book) {
        onBookItemSelected(book)

    }
}
