/*
 * Gson model pairing a list of class names with a class-to-subjects map; TreeMap keeps its keys
 * sorted, so they must be mutually comparable.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.addnewclasssubjects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.TreeMap

data class PatchData(

	@SerializedName("classes")
	@Expose
	var classes: ArrayList<String>,

	@SerializedName("class_to_subjects")
	@Expose
	var classToSubjects: TreeMap<Any, Any>

)
