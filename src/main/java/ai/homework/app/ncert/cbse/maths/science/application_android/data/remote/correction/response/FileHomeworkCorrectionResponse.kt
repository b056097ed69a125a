/*
 * Top-level envelope Gson fills from the file homework correction reply: a status flag, a numeric
 * code, an error object and the data payload.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each property's JSON key comes from its SerializedName, so renaming a Kotlin property leaves
 * parsing unchanged, but editing a key string does not.
 */
data class FileHomeworkCorrectionResponse(
    @Expose
    @SerializedName("status")
    val status: Boolean,

    @Expose
    @SerializedName("code")
    val code: Int,

    @Expose
    @SerializedName("error")
    val error: NetworkError,

    @Expose
    @SerializedName("data")
    val data: FileHomeworkCorrectionResponseData
)
