/*
 * Gson maps the status, code and message JSON keys onto this error model. Every parameter has a
 * default, so Kotlin generates a no-arg constructor, and absent keys keep those defaults.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NetworkError(
        @SerializedName("status")
        var status: Boolean = false,

        @SerializedName("code")
        @Expose
        var statusCode: Int = -1,

        @SerializedName("message")
        @Expose
        var message: String = "Something went wrong"
)
