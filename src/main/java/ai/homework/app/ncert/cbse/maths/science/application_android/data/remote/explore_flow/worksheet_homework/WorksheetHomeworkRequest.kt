/*
 * Wraps the request payload under a top-level "data" key; data defaults to null, so a request
 * built without arguments carries no payload.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetHomeworkRequest(

	@Expose
	@SerializedName("data")
	var data: WorksheetHomeworkDataRequest? = null
) : Serializable
