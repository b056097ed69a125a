/*
 * Gson model of a teacher question from the server, with one nullable property per snake_case JSON
 * key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key arrives as null; toQuestion in this package turns
 * those nulls into "", 0, false or an empty list when it builds a Question.
 */
data class TeacherQuestionDTO(
    @Expose
    @SerializedName("active")
    val active: Boolean?,
    @Expose
    @SerializedName("book_id")
    val bookId: String?,
    @Expose
    @SerializedName("chapter_id")
    val chapterId: String?,
    @Expose
    @SerializedName("correct_option")
    val correctOption: Int?,
    @Expose
    @SerializedName("create_datetime")
    val createDatetime: String?,
    @Expose
    @SerializedName("option_count")
    val optionCount: Int?,
    @Expose
    @SerializedName("options")
    val options: List<String>?,
    @Expose
    @SerializedName("question_id")
    val questionId: String?,
    @Expose
    @SerializedName("sub_topic_name")
    val subTopicName: String?,
    @Expose
    @SerializedName("text")
    val text: String?,
    @Expose
    @SerializedName("type")
    val type: String?
)
