/*
 * Wraps the report data under a top-level data key in the outgoing JSON body.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContentReportRequestBody(

	@SerializedName("data")
	@Expose
	val data: ContentReportRequestData

)
