/*
 * Wraps an OTPAuthentication under the authentication key and serves as the data part of
 * UserOTPResponse.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseData(
    @SerializedName(value = "authentication")
    @Expose
    var authentication: OTPAuthentication
)
