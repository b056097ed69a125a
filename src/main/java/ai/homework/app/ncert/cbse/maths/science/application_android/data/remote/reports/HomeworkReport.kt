/*
 * Gson wrapper holding the single "report" object, a Report, inside the homework report reply.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeworkReport(
    @SerializedName("report")
    @Expose
    val report: Report
)
