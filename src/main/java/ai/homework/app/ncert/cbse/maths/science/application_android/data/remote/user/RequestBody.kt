/*
 * Holds the client credentials, authentication type, phone number and grant type that a token
 * request serializes as snake_case JSON keys.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All five fields are non-null Strings with no defaults, so each one must be given.
 */
data class RequestBody(
    @SerializedName("client_id")
    @Expose
    var clientId: String,

    @SerializedName("client_secret")
    @Expose
    var clientSecret : String,

    @SerializedName("authentication_type")
    @Expose
    var authenticationType : String,

    @SerializedName("phone_number")
    @Expose
    var phoneNumber: String,

    @SerializedName("grant_type")
    @Expose
    var grantType : String

)
