/*
 * The inner payload of the OTPless reply, pairing a numeric response code with the URL data
 * object.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otpless

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OtplessResponseData (
    @Expose @SerializedName("responseCode") val responseCode: Int,
    @Expose @SerializedName("data") val data: URLData
)
