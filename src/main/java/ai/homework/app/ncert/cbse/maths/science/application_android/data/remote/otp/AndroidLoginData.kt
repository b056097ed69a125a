/*
 * Gson-mapped model carrying the otpModes string list, which stays null unless set.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.otp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AndroidLoginData(
    @SerializedName(value = "otpModes")
    @Expose
    var otpModes: MutableList<String>? = null
)
