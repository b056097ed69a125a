/*
 * Wraps the reply to creating a PDF homework: a status flag, a code, an error, and the created
 * homework under data.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from the reply's top-level keys. Although error and data are declared non-null,
 * Gson can leave either one null when its key is absent.
 */
data class PDFHomeworkCreatedResponse(
    @Expose @SerializedName("status")
    var status: Boolean,

    @Expose @SerializedName("code")
    var code: String,

    @Expose @SerializedName("error")
    var error: NetworkError,

    @Expose @SerializedName("data")
    var data: ResponseData,
)
