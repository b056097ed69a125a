/*
 * Identifies the reporting user, who is sent under the id and type keys in the report.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserRequestBody(

	@SerializedName("id")
	@Expose
	var userId: String,

	@SerializedName("type")
	@Expose
	var userType: String,

)
