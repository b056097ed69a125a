package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.QuestionBankData

fun GetBooksResponseData.toQuestionBank(): QuestionBankData {
    val items = books.map { it.toBook() }.toMutableList()
    try {
        // This is appended after every book, so when present the question bank is always the last
        // item.
        items.add(questionBank.toBook())
    } catch (ex: Exception) {
        // a question bank that fails to convert is left out
    }
    return QuestionBankData(books = items)
}
