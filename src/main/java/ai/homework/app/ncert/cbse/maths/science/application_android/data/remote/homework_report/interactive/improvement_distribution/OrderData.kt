package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.improvement_distribution

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class representing an order.
 *
 * @property order The order value.
 */

data class OrderData(
    @Expose
    @SerializedName(value = "order")
    val order: Int
)
