/*
 * Holds the parsed reply to an OTPless URL request: a success flag read from JSON "status", a
 * numeric code, an error object and the nested URL payload.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otpless

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.generic.ErrorResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetOtplessURLResponse(
    @Expose @SerializedName("status") val isSuccess: Boolean,
    @Expose @SerializedName("code") val code: Int,
    @Expose @SerializedName("error") val errorResponse: ErrorResponse,
    @Expose @SerializedName("data") val otplessResponseData: OtplessResponseData,
)
