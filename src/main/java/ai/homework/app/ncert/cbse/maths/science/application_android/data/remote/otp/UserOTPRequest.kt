/*
 * Top-level OTP request body, where data holds a ParentData that in turn holds the Authentication.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserOTPRequest(
    @SerializedName(value = "data")
    @Expose
    var data: ParentData
)
