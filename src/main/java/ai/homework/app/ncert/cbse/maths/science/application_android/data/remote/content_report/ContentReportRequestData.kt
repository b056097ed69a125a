/*
 * Describes one content report: the reported content, the reporting user, a status and optional
 * feedback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When callers leave them out, status defaults to pending and feedback to null.
 */
data class ContentReportRequestData(

	@SerializedName("content")
	@Expose
	val content: ContentRequestBody,

	@SerializedName("user")
	@Expose
	val user: UserRequestBody,

	@SerializedName("status")
	@Expose
	val status: String? = "pending",

	@SerializedName("feedback")
	@Expose
	val feedback: FeedBackRequestBody? = null
)
