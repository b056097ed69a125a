/*
 * Describes one subtopic inside a chapter quiz with its own marks split.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Tag

/**
 * Unlike ChapterQuiz.tagsList, tags here is non-null.
 */
data class QuizSubTopic(
    val topicName: String,
    val marksDistribution: List<QuizMarksDistribution>,
    val tags: List<Tag> = emptyList(),
)
