/*
 * Holds the fields sent to request a worksheet report email. Gson writes each property under its
 * snake_case key, and @Expose keeps it when Gson is built to honor that annotation.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.send_report_email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SendWorksheetReportEmailDataRequest(
    @SerializedName("homework_id")
    @Expose
    var homeworkId: String,
    @SerializedName("type")
    @Expose
    var type: String,
    @SerializedName("email")
    @Expose
    var email: String,
    @SerializedName("build_number")
    @Expose
    var buildNumber: Int,
    @SerializedName("platform")
    @Expose
    var platform: String
): Serializable
