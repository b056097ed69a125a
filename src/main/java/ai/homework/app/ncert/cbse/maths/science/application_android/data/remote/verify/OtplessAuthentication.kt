/*
 * Authentication block for an otpless login, sent as JSON with a grant type and token.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "otpless" default applies only when built from Kotlin code, and it is serialized under
 * "authentication_type".
 */
data class OtplessAuthentication(
    @Expose
    @SerializedName("authentication_type")
    var authType:String="otpless",
    @Expose
    @SerializedName("grant_type")
    var grantType:String,
    @Expose
    @SerializedName("otpless_token")
    var token:String

)
