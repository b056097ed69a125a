/*
 * Counts questions per marks value, optionally by difficulty.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz

import com.google.gson.annotations.SerializedName

/**
 * Gson binds these fields to snake_case keys like total_questions.
 */
data class QuizMarksDistribution(
    @SerializedName("marks") val marks: Int,
    @SerializedName("total_questions") val totalQuestions: Int,
    @SerializedName("difficulty") val difficulty : String = ""
)
