/*
 * Wraps one Authentication under the authentication key, forming the data object of
 * UserOTPRequest.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParentData(
    @SerializedName(value = "authentication")
    @Expose
    var authData: Authentication
)
