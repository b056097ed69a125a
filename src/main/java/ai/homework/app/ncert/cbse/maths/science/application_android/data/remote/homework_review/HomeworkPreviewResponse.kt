/*
 * Reply to a homework preview call, read by Gson: a status flag, a code string, a NetworkError and
 * the HomeworkPreviewData payload. Unlike the payload, this reply itself is not Serializable.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeworkPreviewResponse(
    @Expose
    @SerializedName("status")
    var status: Boolean,

    @Expose
    @SerializedName("code")
    var code: String,

    @Expose
    @SerializedName("error")
    var error: NetworkError,

    @Expose
    @SerializedName("data")
    var data: HomeworkPreviewData
)
