/*
 * A book callback object that ignores the book it receives, usable wherever a book-selection
 * handler is required.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Book

internal object SelectBookDropDownPreviewSelect : (Book) -> Unit {
    override fun invoke(book: Book) {
    }
}
