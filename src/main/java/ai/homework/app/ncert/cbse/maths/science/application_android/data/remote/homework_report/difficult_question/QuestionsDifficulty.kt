/*
 * Gson-mapped difficulty buckets keyed by JSON names such as "50_below". Each bucket is nullable
 * and may be absent from the response.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionsDifficulty(
    @Expose
    @SerializedName("50_below")
    val below50: ReportInfo?,
    @Expose
    @SerializedName("100_below")
    val below100: ReportInfo?,
    @Expose
    @SerializedName("50_above")
    val above50: ReportInfo?,
)
