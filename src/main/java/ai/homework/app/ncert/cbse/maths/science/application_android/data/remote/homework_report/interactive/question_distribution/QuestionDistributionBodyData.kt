/*
 * Gson wrapper for the question-distribution response; missing data stays null and later maps to
 * an empty list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.question_distribution

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionDistributionBodyData(
    @Expose
    @SerializedName("data")
    val data: List<ReportQuestionData>? = null,
)
