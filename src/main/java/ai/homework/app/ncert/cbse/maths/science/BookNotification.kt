/*
 * Declares a callback that receives a book's id and name.
 */
package ai.homework.app.ncert.cbse.maths.science

interface BookNotification {
    fun onBookNotify(bookId: String, name: String)
}
