package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.improvement_distribution

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a collection item for improvement distribution data.
 *
 * @property id The unique identifier for the collection.
 * @property title The title of the collection.
 */

data class Collection(
    @Expose
    @SerializedName(value = "id")
    val id: Int,
    @Expose
    @SerializedName(value = "title")
    val title: String?,
    @Expose
    @SerializedName(value = "sets")
    val sets: List<OrderData>,
)
