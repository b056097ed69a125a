/*
 * Holds one student's entry in the duration distribution response, filled by Gson from the
 * "duration" and "student" JSON keys.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.duration_distribution

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.StudentData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Either field may be null; the row builder then shows a placeholder or an empty name.
 */
data class DurationDistributionData(
    @Expose
    @SerializedName(value = "duration")
    val duration: Int?,
    @Expose
    @SerializedName(value = "student")
    val student: StudentData? = null,
)
