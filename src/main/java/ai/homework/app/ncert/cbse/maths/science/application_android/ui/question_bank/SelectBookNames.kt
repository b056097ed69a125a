/*
 * Copies a book's name and each chapter's name into the view model's lookup tables, keyed by book
 * id and chapter id respectively.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Book

fun selectBookNames(viewModel: QuestionBankViewModel, bookData: Book) {
    viewModel.mapBookName[bookData.bookDetails.bookId] = bookData.bookDetails.name

    bookData.listOfChapters.forEach {
        viewModel.mapChapterName[it.chapterId] = it.chapterName
    }
}
