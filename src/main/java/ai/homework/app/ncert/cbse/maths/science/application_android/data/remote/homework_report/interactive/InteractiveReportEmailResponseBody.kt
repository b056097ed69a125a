/*
 * Gson model of the reply to an interactive-report email request; status, code and error each stay
 * null when the JSON omits them.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InteractiveReportEmailResponseBody(
		@field:Expose
		@field:SerializedName("status")
		var status: Boolean? = null,
		@field:Expose
		@field:SerializedName("code")
		var code: Int? = null,
		@field:Expose
		@field:SerializedName("error")
		var error: NetworkError? = null
)
