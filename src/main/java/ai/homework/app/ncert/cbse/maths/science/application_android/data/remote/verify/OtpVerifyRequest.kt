/*
 * Wraps a ParentData under the JSON key "data" as the top-level body of an OTP verification
 * request.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OtpVerifyRequest(

    @SerializedName("data")
    @Expose
    var data: ParentData


)
