/*
 * Gson model pairing a list of book entries with one question bank; toQuestionBank appends that
 * bank after the books.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetBooksResponseData(
    @SerializedName("books")
    @Expose
    val books: List<BookDTO>,
    @SerializedName("question_bank")
    @Expose
    val questionBank: QuestionBank,
)
