package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope holding status, code, error and data; error deserializes into the app's NetworkError.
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
