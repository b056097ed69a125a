/*
 * Middle layer of the request body, putting RenewAuthentication under the JSON key authentication.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RenewTokenParentData(
    @SerializedName("authentication")
    @Expose
    var authData: RenewAuthentication
)
