/*
 * Carries the credentials, authentication type, grant type, phone number and an OTP code, each
 * serialized under its snake_case JSON key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike RequestBody, this adds "otp_code". The property cliendID maps to the JSON key "client_id"
 * through its SerializedName.
 */
data class Authentication(

    @SerializedName("authentication_type")
    @Expose
    var authType: String,

    @SerializedName("client_id")
    @Expose
    var cliendID: String,

    @SerializedName("client_secret")
    @Expose
    var clientSecret: String,

    @SerializedName("grant_type")
    @Expose
    var grantType: String,

    @SerializedName("otp_code")
    @Expose
    var otpCode: String,

    @SerializedName("phone_number")
    @Expose
    var phoneNumber: String
)
