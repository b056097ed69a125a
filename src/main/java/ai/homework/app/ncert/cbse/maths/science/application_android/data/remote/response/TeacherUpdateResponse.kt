/*
 * Response envelope for a teacher update, shaped like the registration envelope but with its own
 * error and data types.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.response

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON "status" flag lands in success, and every field is a val, so parsed values stay fixed.
 */
data class TeacherUpdateResponse(
    @Expose
    @SerializedName("status")
    val success: Boolean,

    @Expose
    @SerializedName("code")
    val code: Int,

    @Expose
    @SerializedName("error")
    val error: NetworkError,

    @Expose
    @SerializedName("data")
    val data: TeacherUpdateResponseData
)
