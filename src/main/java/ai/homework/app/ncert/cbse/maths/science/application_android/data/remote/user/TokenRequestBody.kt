/*
 * Nests a RequestBody under the JSON key "authentication", between ExistingUserTokenRequest and
 * the credential fields.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenRequestBody(

    @SerializedName("authentication")
    @Expose
    var requestBody : RequestBody
)
