/*
 * Declares a callback that receives a book's id, position, name and image URL.
 */
package ai.homework.app.ncert.cbse.maths.science

interface FocusInterface {
    fun isFocused(bookId: String, position: Int, bookName: String, imageUrl: String)
}
