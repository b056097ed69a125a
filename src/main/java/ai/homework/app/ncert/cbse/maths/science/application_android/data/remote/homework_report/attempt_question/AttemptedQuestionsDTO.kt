/*
 * Gson-mapped attempt report response with nullable attempt counts and a message, either of which
 * may be absent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.attempt_question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AttemptedQuestionsDTO(
    @Expose
    @SerializedName("attempt_counts")
    val attemptCountsDTO: AttemptCountsDTO?,

    @Expose
    @SerializedName("message")
    val message: String?
)
