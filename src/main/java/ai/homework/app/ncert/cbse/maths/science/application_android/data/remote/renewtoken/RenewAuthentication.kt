/*
 * Gson model of the authentication fields sent to renew tokens, written under the snake_case keys
 * in each SerializedName.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Skipping the defaulted grantType forces refreshToken to be passed by name.
 */
data class RenewAuthentication(
    @SerializedName("authentication_type")
    @Expose
    var authType: String,
    @SerializedName("client_id")
    @Expose
    var clientId: String,
    @SerializedName("client_secret")
    @Expose
    var clientSecret: String,
    @SerializedName("phone_number")
    @Expose
    var phoneNumber: String,
    @SerializedName("grant_type")
    @Expose
    var grantType: String = "refresh_token",
    @SerializedName("refresh_token")
    @Expose
    var refreshToken: String
)
