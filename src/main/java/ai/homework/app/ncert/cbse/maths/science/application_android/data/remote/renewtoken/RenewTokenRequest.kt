/*
 * Outermost request body; serializes as data, then authentication, then the RenewAuthentication
 * fields.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RenewTokenRequest(
    @SerializedName("data")
    @Expose
    var data: RenewTokenParentData
)
