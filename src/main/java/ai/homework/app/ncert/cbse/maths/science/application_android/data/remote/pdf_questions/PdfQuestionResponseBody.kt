/*
 * The parsed reply to a PDF questions request: a success flag read from JSON "success", a numeric
 * code, an error object and a data wrapper holding the file. All fields are var.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.generic.ErrorResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PdfQuestionResponseBody(
    @Expose @SerializedName("success") var isSuccess: Boolean,
    @Expose @SerializedName("code") var code: Int,
    @Expose @SerializedName("error") var error: ErrorResponse,
    @Expose @SerializedName("data") var data: PdfQuestionResponseData
)
