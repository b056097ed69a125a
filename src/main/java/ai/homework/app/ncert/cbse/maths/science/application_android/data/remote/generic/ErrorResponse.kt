/*
 * Gson model of an error reply body, where message is null when the key is missing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.generic

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @Expose @SerializedName("message") val message: String?
)
