/*
 * The top-level body of the PDF questions request, which nests all its content under the JSON key
 * "data".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PdfQuestionsRequestBody(
    @Expose @SerializedName("data")
    val data: PdfQuestionRequestData
)
