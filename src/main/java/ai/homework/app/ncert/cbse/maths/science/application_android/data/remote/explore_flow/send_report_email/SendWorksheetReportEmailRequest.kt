/*
 * Wraps the report-email fields in one "data" object. With default Gson settings a null data is
 * left out of the JSON entirely.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.send_report_email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SendWorksheetReportEmailRequest(
    @SerializedName("data")
    @Expose
    var data: SendWorksheetReportEmailDataRequest? = null
):Serializable
