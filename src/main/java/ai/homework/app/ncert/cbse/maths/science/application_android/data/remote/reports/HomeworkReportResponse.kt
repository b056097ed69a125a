/*
 * Gson model of a homework report reply whose data nests HomeworkReport and then Report, which
 * holds the header and the student list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson does not apply Kotlin null checks, so an absent "error" or "data" key leaves that field
 * null despite its type.
 */
data class HomeworkReportResponse(
    @SerializedName("status")
    @Expose
    val status: Boolean,

    @SerializedName("code")
    @Expose
    val code: Int,

    @SerializedName("error")
    @Expose
    val error: NetworkError,

    @SerializedName("data")
    @Expose
    val data: HomeworkReport
)
