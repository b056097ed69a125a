/*
 * Gson envelope for a response: status flag, numeric code, NetworkError and HomeData payload, each
 * read from its JSON key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so missing keys stay null.
 */
data class UsageHomeResponse(
    @SerializedName("status")
    @Expose
    var status: Boolean? = null,
    @SerializedName("code")
    @Expose
    var code: Int? = null,
    @SerializedName("error")
    @Expose
    var error: NetworkError? = null,
    @SerializedName("data")
    @Expose
    var data: HomeData? = null
)
