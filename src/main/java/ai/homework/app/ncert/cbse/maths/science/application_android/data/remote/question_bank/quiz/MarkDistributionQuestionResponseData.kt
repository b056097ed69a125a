/*
 * Carries the question set of a marks distribution: the question count, the homework type string,
 * the questions themselves and an optional marks-to-tags list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.MarksToTags
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.QuestionDTO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * marksToTags defaults to null when built from Kotlin; the other fields are non-null and must be
 * supplied.
 */
data class MarkDistributionQuestionResponseData(
	@Expose
	@SerializedName("count")
	val count: Int,
	@Expose
	@SerializedName("type")
	val homeworkType: String,
	@Expose
	@SerializedName("questions")
	val questions: List<QuestionDTO>,
	@Expose
	@SerializedName("marks_to_tags")
	val marksToTags: List<MarksToTags>? = null
)
