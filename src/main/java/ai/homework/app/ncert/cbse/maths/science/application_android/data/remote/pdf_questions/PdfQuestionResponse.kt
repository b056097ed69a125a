/*
 * Gson model of the PDF questions reply, which holds only the url field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PdfQuestionResponse(
    @Expose @SerializedName("url") val url: String
)
