/*
 * Pairs a worksheet id with a question count, both nullable and defaulting to null, so an instance
 * can be built with no arguments.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetsDistribution(

	@Expose
	@SerializedName("question_count")
	var questionCount: Int? = null,

	@Expose
	@SerializedName("worksheet_id")
	var worksheetId: String? = null,
) : Serializable
