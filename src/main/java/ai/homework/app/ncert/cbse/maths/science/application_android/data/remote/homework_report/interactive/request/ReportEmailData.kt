/*
 * Holds the homework id, type and email address sent inside InteractiveReportEmailRequestBody.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.request

import com.google.gson.annotations.SerializedName

/**
 * extraData defaults to null, so it can be built without an ExtraData.
 */
data class ReportEmailData(
    @SerializedName("homework_id") val homeworkId: String,
    @SerializedName("type") val type: String,
    @SerializedName("email") val email: String,
    @SerializedName("extra") val extraData: ExtraData? = null
)
