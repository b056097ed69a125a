/*
 * The reply to a homework-creation request, mapped by Gson from the JSON keys named in each
 * annotation: status flag, code, NetworkError and Data payload.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is var, so callers can overwrite parsed values in place.
 */
data class HomeworkCreatedResponse(

    @SerializedName("status")
    @Expose
    var status: Boolean,

    @SerializedName("code")
    @Expose
    var code: String,

    @SerializedName("error")
    @Expose
    var error: NetworkError,

    @SerializedName("data")
    @Expose
    var data: Data
)
