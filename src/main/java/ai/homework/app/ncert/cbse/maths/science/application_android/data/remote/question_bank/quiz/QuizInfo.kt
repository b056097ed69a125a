/*
 * Gson model for a book's quiz details; unlike QuizBookInfo, class_name is a single string and
 * every field is declared non-null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import com.google.gson.annotations.SerializedName

data class QuizInfo(
    @SerializedName("book_id")
    val bookId: String,
    @SerializedName("class_name")
    val className: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("shipped")
    val shipped: Boolean,
    @SerializedName("subject")
    val subject: String
)
