/*
 * Gson model of a report reply whose single file field is a string.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportFile(
    @Expose @SerializedName("file") val file: String
)
