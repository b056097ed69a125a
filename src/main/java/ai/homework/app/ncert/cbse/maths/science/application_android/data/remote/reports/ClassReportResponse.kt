/*
 * Gson model for a class report reply, whose data payload wraps a ReportFile through ReportData.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "status" fills success. Gson fills fields by reflection, so a missing key can leave
 * the non-null error or data null.
 */
data class ClassReportResponse(
    @SerializedName("status")
    @Expose
    val success: Boolean,

    @SerializedName("code")
    @Expose
    val code: Int,

    @SerializedName("error")
    @Expose
    val error: NetworkError,

    @SerializedName("data")
    @Expose
    val data: ReportData
)
