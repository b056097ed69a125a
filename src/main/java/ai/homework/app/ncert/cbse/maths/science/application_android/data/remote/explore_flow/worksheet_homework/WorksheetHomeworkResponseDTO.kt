/*
 * Models the full worksheet homework reply: a status flag, a code string, an error object and the
 * worksheets payload, which the mapping extension reads through data.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WorksheetHomeworkResponseDTO(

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
	var data: WorksheetHomeworkDataDTO
)
