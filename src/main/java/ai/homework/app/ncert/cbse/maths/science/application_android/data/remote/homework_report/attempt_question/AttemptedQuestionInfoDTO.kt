/*
 * One per-question entry from the report: a count, item and question indices, the question id and
 * its type; all nullable, so absent keys stay null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.attempt_question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AttemptedQuestionInfoDTO(
    @Expose
    @SerializedName("count")
    val count: Int?,
    @Expose
    @SerializedName("item_index")
    val itemIndex: Int?,
    @Expose
    @SerializedName("question_id")
    val questionId: String?,
    @Expose
    @SerializedName("question_index")
    val questionIndex: Int?,
    @Expose
    @SerializedName("type")
    val type: String?
)
