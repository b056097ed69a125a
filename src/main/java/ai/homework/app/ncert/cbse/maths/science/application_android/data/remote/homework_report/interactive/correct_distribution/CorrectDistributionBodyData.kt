/*
 * Holds the parsed correct-answer distribution: an entry for each question and a student count.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.correct_distribution

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * studentCount has no default, so Kotlin callers must pass it.
 */
data class CorrectDistributionBodyData(
    @SerializedName("data") @Expose val data: List<CorrectDistributionData>? = null,
    @SerializedName("student_count") @Expose val studentCount: Int?,

    )
