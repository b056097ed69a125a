/*
 * Gson model of the homework question source reply, binding the JSON keys status, code, error and
 * data to properties.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_question_source

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.generic.ErrorResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The payload sits under data; code is an Int here.
 */
data class HomeworkQuestionSourceResponseBody(
    @Expose
    @SerializedName("status")
    var status: Boolean,
    @Expose
    @SerializedName("code")
    var code: Int,
    @Expose
    @SerializedName("error")
    var error: ErrorResponse,
    @Expose
    @SerializedName("data")
    var data: ResponseData
)
