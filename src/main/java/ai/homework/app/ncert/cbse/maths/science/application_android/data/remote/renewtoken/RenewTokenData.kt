/*
 * Gson model of the response's data object, which only wraps the Tokens pair.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RenewTokenData(
    @SerializedName("tokens")
    @Expose
    val tokens: Tokens
)
