/*
 * A named collection of books for one class and subject, with the book ids kept in a separate
 * list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework

data class CollectionData(
    val bookIds: List<String>,

    val name: String,

    val className: String,
    val subject: String,

    val books: List<Book>
)
