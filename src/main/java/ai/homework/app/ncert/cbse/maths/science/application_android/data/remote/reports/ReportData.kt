/*
 * Gson wrapper that reads the "report" JSON object as a ReportFile.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportData(
    @SerializedName("report")
    @Expose
    val report: ReportFile
)
