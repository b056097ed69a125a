/*
 * Gson model of the attempted count reply, with a status flag, code, error and data object; unlike
 * the question source reply, code is a String and error is a NetworkError.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.attempt_question

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AttemptedCountResponseBody(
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
    var data: AttemptedQuestionsDTO
)
