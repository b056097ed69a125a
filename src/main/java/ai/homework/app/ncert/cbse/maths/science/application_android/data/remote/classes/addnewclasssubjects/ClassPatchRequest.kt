/*
 * Wraps one ClassPatch under the top-level JSON key data, so its fields sit one level down.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.addnewclasssubjects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClassPatchRequest (

	@SerializedName("data")
	@Expose
	var patchRequest: ClassPatch

)
