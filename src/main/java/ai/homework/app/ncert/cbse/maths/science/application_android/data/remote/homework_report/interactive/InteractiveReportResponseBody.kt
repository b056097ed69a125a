/*
 * Gson wrapper whose only field, data, holds the interactive report payload and may be null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InteractiveReportResponseBody(

	@field:Expose
	@field:SerializedName("data")
	val data: InteractiveReportData?
)
