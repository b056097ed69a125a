package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.ChapterQuiz
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.toTag

/**
 * Null lists become empty and a null chapter count becomes 0. hasTopics is false both when
 * topics is absent and when it is an empty list.
 */
fun ChapterQuizDTO.toQuizChapter(): ChapterQuiz {

	return ChapterQuiz(
		chapterCount = chapterCount ?: 0,
		chapterId = chapterId,
		chapterName = chapterName,
		marksDistribution = marksDistribution?.map { it.toQuizMarksDistribution() } ?: emptyList(),
		shipped = shipped,
		subTopics = subTopics?.map { it.toQuizSubTopic() } ?: emptyList(),
		hasTopics = subTopics.isNullOrEmpty().not(),
		tagsList = tags?.map { it.toTag() } ?: listOf()
	)
}
