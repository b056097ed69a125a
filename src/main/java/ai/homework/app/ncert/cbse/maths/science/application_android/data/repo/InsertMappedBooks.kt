/*
 * Same as insertBooks: saves each book's details through the user DAO, one addBook call per book,
 * in list order.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.QuestionBankData

fun insertMappedBooks(body: QuestionBankData, repo: OldRepository) {
    for (book in body.books) {
        repo.userDao.addBook(book.bookDetails)
    }

}
