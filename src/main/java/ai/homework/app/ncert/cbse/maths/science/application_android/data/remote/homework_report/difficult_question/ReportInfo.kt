/*
 * Holds one difficulty band of a homework report, mapped by Gson from offset_type, percentage and
 * a questions list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportInfo(
    @Expose
    @SerializedName("offset_type")
    val offsetType: String,
    @Expose
    @SerializedName("percentage")
    val percentage: Int,
    @Expose
    @SerializedName("questions")
    val difficultQuestionInfoDTOS: List<DifficultQuestionInfoDTO>
)
