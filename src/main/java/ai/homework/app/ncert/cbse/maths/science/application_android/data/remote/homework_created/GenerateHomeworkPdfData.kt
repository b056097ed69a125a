/*
 * Three server flags, each false unless the JSON sets it, say whether PDF, DOCX and answer-key
 * generation are offered; @Expose keeps them under Gson's exposed-only filtering.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenerateHomeworkPdfData(
    @Expose
    @SerializedName("show_generate_pdf_option")
    val showGeneratePdfOption: Boolean = false,
    @Expose
    @SerializedName("show_generate_docx_option")
    val showGenerateDocxOption: Boolean = false,
    @Expose
    @SerializedName("show_generate_answer_key_option")
    val showGenerateAnswerKeyOption: Boolean = false
)
