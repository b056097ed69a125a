/*
 * Pairs one collection with the per-student rows reported for it, read by Gson from the
 * "collection" and "data" keys.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.improvement_distribution

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImprovementDistributionData(
    @Expose
    @SerializedName(value = "collection")
    val collection: Collection? = null,
    @Expose
    @SerializedName(value = "data")
    val collectionData: List<CollectionData>? = null,
)
