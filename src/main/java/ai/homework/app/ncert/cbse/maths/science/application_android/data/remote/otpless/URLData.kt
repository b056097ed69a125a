/*
 * Gson model of a reply that carries a single url string.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otpless

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class URLData(
    @Expose @SerializedName("url") val url: String
)
