/*
 * Describes one worksheet in the reply: id, banner and version id, plus the optional title and
 * sub_title, which the mapping extension replaces with empty strings when null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetHomeworkWorksheetDTO(

	@Expose
	@SerializedName("id")
	var id: String,

	@Expose
	@SerializedName("banner")
	var banner: String,

	@Expose
	@SerializedName("title")
	var title: String?,

	@Expose
	@SerializedName("sub_title")
	var subTitle: String?,

	@Expose
	@SerializedName("version_id")
	var versionId: String,
) : Serializable
