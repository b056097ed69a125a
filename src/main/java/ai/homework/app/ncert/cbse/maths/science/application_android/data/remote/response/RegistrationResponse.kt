/*
 * Response envelope for registration, carrying a status flag, numeric code, error object and the
 * payload under "data".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.response

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.generic.ErrorResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The account details themselves live in data, a ResponseData, whose lists hold each kind of user
 * returned.
 */
data class RegistrationResponse(
    @Expose
    @SerializedName("status")
    var status: Boolean,

    @Expose
    @SerializedName("code")
    var code: Int,

    @Expose
    @SerializedName("error")
    var error: ErrorResponse,

    @Expose
    @SerializedName("data")
    var data: ResponseData)
