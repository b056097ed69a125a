/*
 * Gson model sending a build number, a teacher id and a PatchData, under the JSON keys
 * build_number, teacher_id and patch.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.addnewclasssubjects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClassPatch(

	@SerializedName("build_number")
	@Expose
	var buildNumber: Int,

	@SerializedName("teacher_id")
	@Expose
	var teacherId: String,

	@SerializedName("patch")
	@Expose
	var patchData: PatchData

	)
