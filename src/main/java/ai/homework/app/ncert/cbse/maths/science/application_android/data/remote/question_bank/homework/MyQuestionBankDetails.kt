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
 * The question bank is shown as a BookEntity. class_name carries questionBankId, and the bank's
 * class name becomes the single entry of class_num.
 */
fun MyQuestionBankDetails.toBookDetails(): BookEntity {
    /**
     * The board, language and name are fixed. The bank starts selected and not suggested.
     */
    return BookEntity(
        board = "CBSE",
        class_name = questionBankId,
        class_num = listOf(className),
        create_datetime = createDatetime,
        image = "",
        language = "ENGLISH",
        name = "My Question Bank",
        published_year = "",
        revision_no = 0,
        total_questions = questionCount,
        isSelected = true,
        subject = subject,
        isSuggested = false,
        nextOrdering = -1,
        packageName = "",
        packageVersion = ""
    )
}
