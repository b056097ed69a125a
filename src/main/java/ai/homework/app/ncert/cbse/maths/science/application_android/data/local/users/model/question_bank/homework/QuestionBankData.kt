/*
 * Wraps the list of Book entries that make up the question bank.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

data class QuestionBankData(
    val books: List<Book>
)
