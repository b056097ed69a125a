/*
 * Gson model of the renewal reply: status flag, numeric code, an ErrorResponse and a
 * RenewTokenData holding the new tokens.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.generic.ErrorResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key status is read into isSuccess.
 */
data class RenewTokenResponse(
    @SerializedName("status")
    @Expose
    val isSuccess: Boolean,
    @SerializedName("code")
    @Expose
    val code: Int,
    @SerializedName("error")
    @Expose
    val errorResponse: ErrorResponse,
    @SerializedName("data")
    @Expose
    val renewTokenData: RenewTokenData
)
