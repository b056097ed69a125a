/*
 * Holds a book id and its chapter DTOs as parsed by Gson, and QuestionBank.toBook maps each of
 * these chapters under this book id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyQuestionBankChapterInfo(
    @Expose
    @SerializedName("book_id")
    val bookId: String,
    @Expose
    @SerializedName("chapters")
    val chapters: List<ChapterDTO>,
    @SerializedName("create_datetime")
    val createDatetime: String
)
