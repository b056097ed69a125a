/*
 * Sends a phone number and a registration id under the JSON keys "phone_number" and
 * "registration_id". Both default to null, so either one can be left out when constructing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetUserRequest(

    @SerializedName("phone_number")
    @Expose
 var phoneNumber: String? = null,

    @SerializedName("registration_id")
    @Expose
  var registrationId : String? = null

)
