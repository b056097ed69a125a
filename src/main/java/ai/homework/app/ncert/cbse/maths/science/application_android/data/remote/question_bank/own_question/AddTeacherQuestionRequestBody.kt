/*
 * Request body for adding a teacher's own multiple-choice question; Gson writes each field under
 * its snake_case key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field carries Expose, so a Gson that excludes unexposed fields still writes all of them;
 * optionCount is sent as given, separately from the size of options.
 */
data class AddTeacherQuestionRequestBody(
    @Expose
    @SerializedName("chapter_name")
    val chapterName: String,
    @Expose
    @SerializedName("class_name")
    val className: String,
    @Expose
    @SerializedName("correct_option")
    val correctOption: Int,
    @Expose
    @SerializedName("option_count")
    val optionCount: Int,
    @Expose
    @SerializedName("options")
    val options: List<String>,
    @Expose
    @SerializedName("sub_topic_name")
    val subTopicName: String,
    @Expose
    @SerializedName("subject")
    val subject: String,
    @Expose
    @SerializedName("teacher_id")
    val teacherId: String,
    @Expose
    @SerializedName("text")
    val text: String,
    @Expose
    @SerializedName("type")
    val questionType: String
)
