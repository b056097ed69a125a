/*
 * One Gson-read flag, false when the show_generate_pdf_options key is absent, says whether PDF
 * generation is offered.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeneratePdfInfo(
    @Expose
    @SerializedName("show_generate_pdf_options")
    val showGeneratePdfOption: Boolean = false,
)
