/*
 * Gson model for the "book" object in a marks distribution, where every field is nullable so
 * absent JSON keys stay null; className is a list, of which toQuizCreationInfo keeps the first
 * entry.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuizBookInfo(
    @Expose
    @SerializedName("class_name")
    val className: List<String>?,
    @Expose
    @SerializedName("subject")
    val subject: String?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("book_id")
    val bookId: String?,
    @Expose
    @SerializedName("shipped")
    val shipped: Boolean?
)
