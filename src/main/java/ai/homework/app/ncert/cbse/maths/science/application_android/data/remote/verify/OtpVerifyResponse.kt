/*
 * Gson model of the OTP verification response, pairing a numeric code and success flag with an
 * error object and a data payload.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.generic.ErrorResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively, so a missing "error" or "data" key can leave that property
 * null despite its non-null Kotlin type.
 */
data class OtpVerifyResponse(
    @Expose
    @SerializedName("status")
    val isSuccess: Boolean,
    @Expose
    @SerializedName("code")
    val code:Int,
    @Expose
    @SerializedName("error")
    val errorResponse:ErrorResponse,
    @Expose
    @SerializedName("data")
    val verifyResponseData: VerifyResponseData
)
