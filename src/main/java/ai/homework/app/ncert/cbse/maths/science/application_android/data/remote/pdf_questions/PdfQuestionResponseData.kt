/*
 * Wraps the returned PDF question file, which is read from the JSON key "file".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PdfQuestionResponseData(
    @Expose @SerializedName("file") var file: PdfQuestionResponse
)
