/*
 * Carries the homework id, build number and platform for a worksheet homework request, and Gson
 * writes each field under its snake_case JSON key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetHomeworkDataRequest(

	@Expose
	@SerializedName("homework_id")
	var homeworkId: String,

	@Expose
	@SerializedName("build_number")
	var buildNumber: Int,

	@Expose
	@SerializedName("platform")
	var platform: String,
) : Serializable
