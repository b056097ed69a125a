package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.duration_distribution

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Generic response data for duration distribution grouping
 */
data class DurationDistributionBodyData(
    @Expose
    @SerializedName(value = "data")
    val data: List<DurationDistributionData>? = null
)
