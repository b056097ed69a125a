/*
 * Top-level OTP response mapped by Gson, with a success flag, a numeric code, an ErrorResponse and
 * a ResponseData payload.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.generic.ErrorResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserOTPResponse(
    @SerializedName(value = "success")
    @Expose
    var isSuccess: Boolean,
    @SerializedName(value = "code")
    @Expose
    var code: Int,
    @SerializedName(value = "error")
    @Expose
    var error: ErrorResponse,
    @SerializedName(value = "data")
    @Expose
    var data: ResponseData
)
