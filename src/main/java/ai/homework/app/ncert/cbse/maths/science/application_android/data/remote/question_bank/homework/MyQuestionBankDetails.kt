package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.BookEntity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyQuestionBankDetails(
    @Expose
    @SerializedName("class_name")
    val className: String,
    @Expose
    @SerializedName("create_datetime")
    val createDatetime: String,
    @Expose
    @SerializedName("question_bank_id")
    val questionBankId: String,
    @Expose
    @SerializedName("question_count")
    val questionCount: Int,
    @Expose
    @SerializedName("subject")
    val subject: String,
    @Expose
    @SerializedName("teacher_id")
    val teacherId: String
)

/**
 * The question bank is shown as a BookEntity. bookId carries questionBankId, and the bank's
 * class name becomes the single entry of className.
 */
fun MyQuestionBankDetails.toBookDetails(): BookEntity {
    /**
     * The board, medium and name are fixed.
     */
    return BookEntity(
        board = "CBSE",
        bookId = questionBankId,
        className = listOf(className),
        createDatetime = createDatetime,
        medium = "ENGLISH",
        name = "My Question Bank",
        questionCount = questionCount,
        subject = subject
    )
}
