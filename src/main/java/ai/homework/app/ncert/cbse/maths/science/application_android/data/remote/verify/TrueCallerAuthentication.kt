/*
 * Authentication block for a truecaller login, carrying client credentials, grant type and phone
 * number.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * authType defaults to "truecaller", and cliendID is serialized as "client_id", so renaming the
 * property leaves the JSON unchanged.
 */
data class TrueCallerAuthentication(
    @Expose
     @SerializedName("authentication_type")
    var authType:String="truecaller",

    @Expose
     @SerializedName("client_id")
    var cliendID:String,

    @Expose
     @SerializedName("client_secret")
    var  clientSecret:String,

    @Expose
     @SerializedName("grant_type")
    var grantType:String,

    @Expose
     @SerializedName("phone_number")
    var phoneNumber:String
)
