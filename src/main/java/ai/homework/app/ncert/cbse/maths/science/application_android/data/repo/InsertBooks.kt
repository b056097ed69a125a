/*
 * Saves the details of every book in the question bank data through the user DAO, one addBook call
 * per book.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.QuestionBankData

fun insertBooks(body: QuestionBankData, repo: OldRepository) {
    for (book in body.books) {
        repo.userDao.addBook(book.bookDetails)
    }

}
