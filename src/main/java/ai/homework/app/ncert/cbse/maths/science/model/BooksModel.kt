/*
 * Groups a list of BookModel records under one serializable wrapper.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class BooksModel(
    val books: List<BookModel>
) : Serializable
