/*
 * Identifies the reported content, which is sent under the id and type keys.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.content_report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContentRequestBody(

	@SerializedName("id")
	@Expose
	var contentId: String,

	@SerializedName("type")
	@Expose
	var contentType: String,

)
