/*
 * Gson-mapped authentication block nested in ParentData, carrying the authentication type, client
 * credentials, phone number and request number.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Authentication(
    @SerializedName(value = "authentication_type")
    @Expose
    var authType: String,
    @SerializedName(value = "client_id")
    @Expose
    var clientId: String,
    @SerializedName(value = "client_secret")
    @Expose
    var clientSecret: String,
    @SerializedName(value = "phone_number")
    @Expose
    var phoneNumber: String,
    @SerializedName(value = "request_no")
    @Expose
    var requestNumber: Int,
    @SerializedName(value = "mode")
    @Expose
    var mode: String? = null
)
