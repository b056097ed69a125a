/*
 * Holds one question-bank question as Gson parses it from JSON, each property bound to its
 * snake_case key by @SerializedName and marked @Expose so an exposure-filtering Gson includes it.
 * The type string tells kinds apart: options, optionCount and correctOption describe choices,
 * while subQuestions holds nested case-study parts.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.case_study.SubQuestionDTO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The text_type key fills questionFormat, and newType is read from a camelCase key unlike the
 * rest; options and subQuestions are the only nullable lists.
 */
data class QuestionDTO(
    @Expose
    @SerializedName("active")
    val active: Boolean,
    @Expose
    @SerializedName("book_id")
    val bookId: String,
    @Expose
    @SerializedName("chapter_id")
    val chapterId: String,
    @Expose
    @SerializedName("sub_questions")
    val subQuestions: List<SubQuestionDTO>? = emptyList(),
    @Expose
    @SerializedName("correct_option")
    val correctOption: Int,
    @Expose
    @SerializedName("create_datetime")
    val createDatetime: String,
    @Expose
    @SerializedName("marks")
    val marks: Float,
    @Expose
    @SerializedName("option_count")
    val optionCount: Int,
    @Expose
    @SerializedName("options")
    val options: List<String>?,
    @Expose
    @SerializedName("question_id")
    val questionId: String,

    @Expose
    @SerializedName("solution")
    val solution: String,
    @Expose
    @SerializedName("solution_video")
    val solutionVideo: String,
    @Expose
    @SerializedName("sub_topic_name")
    val subTopicName: String,
    @Expose
    @SerializedName("tags")
    val tags: List<String>,
    @Expose
    @SerializedName("text")
    val text: String,
    @Expose
    @SerializedName("type")
    val type: String,
    @Expose
    @SerializedName("newType")
    val newType:String,
    @Expose
    @SerializedName("text_type")
    val questionFormat: String
)
