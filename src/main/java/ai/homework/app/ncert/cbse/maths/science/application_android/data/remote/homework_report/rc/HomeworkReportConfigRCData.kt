/*
 * Flag for emailing Excel reports; the only parameter has a default, so Kotlin adds a no-argument
 * constructor and Gson keeps true when the key is missing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.rc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeworkReportConfigRCData(
    @Expose
    @SerializedName("allow_excel_report_via_email")
    val allowExcelReportViaEmail: Boolean = true,
)
