/*
 * Single-field layer that matches the JSON object found under data.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Its only key, distribution, holds the question set.
 */
data class MarkDistributionQuestionsResponseBody(
	@Expose
	@SerializedName("distribution")
	val distribution: MarkDistributionQuestionResponseData
)
