/*
 * Wraps a book-level marks distribution reply: status, code, an optional NetworkError and optional
 * MarksDistributionInfoData.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * data is nullable here, unlike in MarkDistributionQuestionResponse, so readers must handle it
 * being absent.
 */
data class MarksDistributionBookResponse(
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
	var data: MarksDistributionInfoData?
)
