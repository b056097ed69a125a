/*
 * Gson model of a CSV homework report reply, shaped the same as ClassReportResponse, with data
 * wrapping a ReportFile through ReportData.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * "status" maps to success here, while HomeworkReportResponse keeps the name status.
 */
data class HomeworkReportCSVResponse(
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
