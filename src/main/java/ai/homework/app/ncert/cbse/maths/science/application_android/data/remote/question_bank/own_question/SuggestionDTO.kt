/*
 * Gson model of one chapter suggestion: each property is read from the snake_case JSON key in its
 * @SerializedName, and @Expose marks all five for serialization.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestionDTO(
    @Expose
    @SerializedName("chapter_name")
    val chapterName: String,
    @Expose
    @SerializedName("chapter_no")
    val chapterNo: String,
    @Expose
    @SerializedName("class_name")
    val className: String,
    @Expose
    @SerializedName("subject")
    val subject: String,
    @Expose
    @SerializedName("topic")
    val topic: String
)
