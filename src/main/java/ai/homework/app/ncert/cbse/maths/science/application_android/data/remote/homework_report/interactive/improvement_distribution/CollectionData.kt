package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.improvement_distribution

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.StudentData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents the improvement distribution data for a student.
 *
 * @property student The student's information.
 * @property improvement The improvement percentage.
 * @property playCount The number of times the collection was played.
 */
data class CollectionData(
    @Expose
    @SerializedName(value = "student")
    val student: StudentData? = null,
    @Expose
    @SerializedName(value = "improvement")
    val improvement: Int?,
    @Expose
    @SerializedName(value = "play_count")
    val playCount: Int?,
)
