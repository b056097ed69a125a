/*
 * Attempt totals for a homework report, with per-question entries under the questions key; every
 * field is nullable, so a missing key leaves null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.attempt_question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AttemptCountsDTO(
    @Expose
    @SerializedName("questions")
    val attemptedQuestionInfoDTOS: List<AttemptedQuestionInfoDTO>?,
    @Expose
    @SerializedName("total_questions")
    val totalQuestions: Int?,
    @Expose
    @SerializedName("total_submissions")
    val totalSubmissions: Int?
)
