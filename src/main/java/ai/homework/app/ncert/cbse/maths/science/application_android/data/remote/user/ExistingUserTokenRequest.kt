/*
 * Wraps a TokenRequestBody under the JSON key "data", forming the outermost layer of the nested
 * token request.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExistingUserTokenRequest(
    @SerializedName("data")
    @Expose
   var parentTokenData : TokenRequestBody
)
