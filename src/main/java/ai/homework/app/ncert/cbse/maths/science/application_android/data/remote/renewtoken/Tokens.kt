/*
 * Holds the access and refresh token pair returned under data.tokens in a renewal response.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tokens(
    @SerializedName("access_token")
    @Expose
    val accessToken: String,
    @SerializedName("refresh_token")
    @Expose
    val refreshToken: String
)
