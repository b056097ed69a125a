/*
 * Describes one leaderboard band, with its offset type, a percentage and the students in it, read
 * from JSON by Gson.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportInfo(
    @Expose @SerializedName("offset_type") val offsetType: String,
    @Expose @SerializedName("percentage") val percentage: Int,
    @Expose @SerializedName("students") val students: List<Student>
)
