/*
 * Wraps the reply to a marks-distribution question request: a status flag and code, an optional
 * NetworkError, and a body whose distribution holds the questions.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only error is nullable here; data is typed non-null, and its questions are reached through
 * data.distribution.
 */
data class MarkDistributionQuestionResponse(
	@Expose
	@SerializedName("status")
	var status: Boolean,
	@Expose
	@SerializedName("code")
	var code: Int,
	@Expose
	@SerializedName("error")
	var error: NetworkError?,
	@Expose
	@SerializedName("data")
	var data: MarkDistributionQuestionsResponseBody
)
