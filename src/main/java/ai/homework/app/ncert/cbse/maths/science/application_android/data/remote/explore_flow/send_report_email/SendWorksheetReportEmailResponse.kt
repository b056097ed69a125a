/*
 * Maps the reply to a report-email request: a status flag, a code string and a NetworkError
 * object.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.send_report_email

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * These properties are non-null in Kotlin, but Gson fills them by reflection and can still leave
 * one null when its key is absent.
 */
data class SendWorksheetReportEmailResponse (
    @SerializedName("status")
    @Expose
    var status: Boolean,

    @SerializedName("code")
    @Expose
    var code: String,

    @SerializedName("error")
    @Expose
    var error: NetworkError
)
