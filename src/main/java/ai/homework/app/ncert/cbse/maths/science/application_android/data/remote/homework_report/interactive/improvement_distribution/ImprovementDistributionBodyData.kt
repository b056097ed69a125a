package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.improvement_distribution

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Generic response data for improvement distribution grouping
 */
data class ImprovementDistributionBodyData(
    @Expose
    @SerializedName(value = "data")
    val data: List<ImprovementDistributionData>? = null,
)
