package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom

import com.android.volley.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope holding status, code, error and data; error deserializes into Volley's NetworkError
 * type.
 */
data class ClassroomResponse(
    @Expose @SerializedName("status")
    var status: Boolean,
    @Expose @SerializedName("code")
    var code: String,
    @Expose @SerializedName("error")
    var error: NetworkError,
    @Expose @SerializedName("data")
    var data: ClassroomData,
)
