/*
 * Gson model of one marks bucket: how many questions carry a given marks value.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.worksheet

import com.google.gson.annotations.SerializedName

data class MarksDistributionDTO(
    @SerializedName("marks")
    val marks: Int,
    @SerializedName("total_questions")
    val totalQuestions: Int,
)
