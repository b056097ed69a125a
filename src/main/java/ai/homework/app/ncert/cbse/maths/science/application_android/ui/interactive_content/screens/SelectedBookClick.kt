/*
 * Wraps a book-selection callback as a function object of type (InteractiveBook) -> Unit, and
 * invoking it passes the book on unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveBook

class SelectedBookClick(
    private val onBookItemSelected: (InteractiveBook) -> Unit
) : (InteractiveBook) -> Unit {

    override fun invoke(book: InteractiveBook) {
        onBookItemSelected(book)
    }
}
