/*
 * Holds the nullable "distribution" object parsed by Gson; toQuizCreationInfo turns it into a
 * QuizCreationInfo.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MarksDistributionInfoData(
    @Expose
    @SerializedName("distribution")
    val quizQuestionMarksDistribution: QuizQuestionMarksDistribution?
)
