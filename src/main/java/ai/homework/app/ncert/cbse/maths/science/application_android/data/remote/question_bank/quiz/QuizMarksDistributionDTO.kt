/*
 * Gson model for one marks-distribution row: a marks value, its total_questions count and a
 * difficulty label.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import com.google.gson.annotations.SerializedName

data class QuizMarksDistributionDTO(
    @SerializedName("marks")
    val marks: Int,
    @SerializedName("total_questions")
    val totalQuestions: Int,
    @SerializedName("difficulty")
    val difficulty: String
)
