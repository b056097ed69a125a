/*
 * The middle layer of the PDF questions request, holding the PDF details with a type string beside
 * them.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PdfQuestionRequestData(
    @Expose @SerializedName("pdf") val pdf: PdfRequest,
    @Expose @SerializedName("type") val type: String
)
