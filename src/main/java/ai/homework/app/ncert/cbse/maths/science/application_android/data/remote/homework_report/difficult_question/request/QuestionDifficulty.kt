/*
 * One offset_type and percentage pair in the request; ReportInfo reads back the same two keys plus
 * a questions list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionDifficulty(
    @Expose
    @SerializedName("offset_type")
    val offsetType: String,
    @Expose
    @SerializedName("percentage")
    val percentage: Int,
)
