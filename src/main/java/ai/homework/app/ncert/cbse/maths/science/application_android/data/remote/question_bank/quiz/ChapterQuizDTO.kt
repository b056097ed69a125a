/*
 * Holds one quiz chapter as Gson reads it from JSON; toQuizChapter maps it to the local
 * ChapterQuiz model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.TagDTO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "topics" fills subTopics; the nullable fields may be absent, and toQuizChapter
 * turns them into 0 or empty lists.
 */
data class ChapterQuizDTO(
	@Expose
	@SerializedName("chapter_count")
	val chapterCount: Int?,
	@Expose
	@SerializedName("chapter_id")
	val chapterId: String,
	@Expose
	@SerializedName("chapter_name")
	val chapterName: String,
	@Expose
	@SerializedName("marks_distribution")
	val marksDistribution: List<QuizMarksDistributionDTO>?,
	@Expose
	@SerializedName("shipped")
	val shipped: Boolean,
	@Expose
	@SerializedName("topics")
	val subTopics: List<QuizSubTopicDTO>?,
	@Expose
	@SerializedName("tags")
	val tags:List<TagDTO>?
)
