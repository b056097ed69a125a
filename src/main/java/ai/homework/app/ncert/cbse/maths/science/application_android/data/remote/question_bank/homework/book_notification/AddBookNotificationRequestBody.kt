/*
 * Carries a book ID and a teacher ID as a JSON request body, under the keys book_id and
 * teacher_id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.book_notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddBookNotificationRequestBody(
    @SerializedName("book_id")
    @Expose
    val bookId: String,

    @SerializedName("teacher_id")
    @Expose
    val teacherId: String,
) {
}
