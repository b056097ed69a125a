package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.difficult_question

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope with status, code and error around the payload. The error is parsed as the app's
 * NetworkError.
 */
data class DifficultQuestionResponseBody(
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
    var data: DifficultQuestionDTO,
)
