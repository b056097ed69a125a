/*
 * One question from the report response as parsed by Gson; every field is nullable, and
 * getDifficultQuestion fills in defaults when it builds a Question.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.question_distribution

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportQuestionData(
    @Expose
    @SerializedName("id")
    val id: Int?,
    @Expose
    @SerializedName("correct_option")
    val correctOption: Int?,
    @Expose
    @SerializedName("text")
    val text: String?,
    @Expose
    @SerializedName("options")
    val options: List<String>?,
)
