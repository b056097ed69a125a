/*
 * Gson-mapped authentication block inside ResponseData, pairing the authentication type with a
 * message string.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OTPAuthentication(
    @SerializedName(value = "authentication_type")
    @Expose
    var authType: String,
    @SerializedName(value = "message")
    @Expose
    var message: String
)
