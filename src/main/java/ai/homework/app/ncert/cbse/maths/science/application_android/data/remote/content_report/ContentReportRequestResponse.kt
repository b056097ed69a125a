/*
 * Gson model for the reply to a content report request, holding a success flag, a code, an error
 * and the data payload.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON data key is read into contentData.
 */
data class ContentReportRequestResponse(

	@Expose
	@SerializedName("status")
	var status: Boolean,

	@Expose
	@SerializedName("code")
	var code: String,

	@Expose
	@SerializedName("error")
	var error: NetworkError,

	@Expose
	@SerializedName("data")
	var contentData: ContentData
)
