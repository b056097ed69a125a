/*
 * Describes one book's chapter list as sent by the server: the book id, its chapters as ChapterDTO
 * objects, and a creation timestamp string.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChapterInfo(
    @Expose
    @SerializedName("book_id")
    val bookId: String,
    @Expose
    @SerializedName("chapters")
    val chapters: List<ChapterDTO>,
    @Expose
    @SerializedName("create_datetime")
    val create_datetime: String
)
