/*
 * Gson model of the reply to creating a class: a status flag, a code, a NetworkError and ClassData
 * under data.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Kotlin types these fields as non-null, but Gson can leave them null when a key is missing.
 */
data class ClassCreatedResponse(

	@SerializedName("status")
	@Expose
	var status: Boolean,

	@SerializedName("code")
	@Expose
	var code: String,

	@SerializedName("error")
	@Expose
	var error: NetworkError,

	@SerializedName("data")
	@Expose
	var classData: ClassData

)
