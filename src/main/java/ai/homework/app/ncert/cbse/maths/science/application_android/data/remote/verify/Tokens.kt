/*
 * Access and refresh token pair, read from the snake_case keys "access_token" and "refresh_token".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.verify

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tokens(
    @Expose
    @SerializedName("access_token")
    val accessToken: String,
    @Expose
    @SerializedName("refresh_token")
    val refreshToken: String
)
