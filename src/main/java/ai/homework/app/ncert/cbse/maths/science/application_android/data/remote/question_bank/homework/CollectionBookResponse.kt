/*
 * Models a collection of books from the server: its name, class and subject, the books as BookDTO
 * objects, and their ids, which are read as a list from the singular book_id key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CollectionBookResponse(
    @Expose
    @SerializedName("book_id")
    val bookIds: List<String>,

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("class_name")
    val className: String,

    @Expose
    @SerializedName("subject")
    val subject: String,

    @Expose
    @SerializedName("books")
    val books: List<BookDTO>
)
