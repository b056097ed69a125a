/*
 * Holds one question's entry, with its question number and a count.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.correct_distribution

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The converter maps a null count to 0 and a null questionNumber to "0".
 */
data class CorrectDistributionData(
    @SerializedName("count") @Expose val count: Int?,
    @SerializedName("question_number") @Expose val questionNumber: Int?,
)
