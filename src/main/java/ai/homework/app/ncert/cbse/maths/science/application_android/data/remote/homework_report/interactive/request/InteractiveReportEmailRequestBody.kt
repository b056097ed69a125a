/*
 * Wraps ReportEmailData under a top-level data key to form the JSON request body.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.request

import com.google.gson.annotations.SerializedName

data class InteractiveReportEmailRequestBody (
    @SerializedName("data")  val data: ReportEmailData
)
