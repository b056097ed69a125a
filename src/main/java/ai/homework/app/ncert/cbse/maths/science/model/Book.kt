/*
 * Groups chapter_info and book_info with files_info, a list that may be null rather than empty.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class Book(
    val chapter_info: ChapterInfo,
    val book_info: BookInfo,
    val files_info: List<File>?
) : Serializable
