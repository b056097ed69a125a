/*
 * Serializable record tying a book_id to its Chapter1 list and create_datetime string.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ChapterInfo(
        val book_id: String,
        val chapters: List<Chapter1>,
        val create_datetime: String
):Serializable {
}
