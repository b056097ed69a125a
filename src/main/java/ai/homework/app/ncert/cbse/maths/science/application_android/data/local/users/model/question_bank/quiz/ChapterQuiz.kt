/*
 * Holds one chapter's quiz setup: identifiers, marks split, subtopics and tags.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Tag

/**
 * tagsList defaults to empty but may be null; every other field must be passed.
 */
data class ChapterQuiz(
    val chapterCount: Int,
    val chapterId: String,
    val chapterName: String,
    val marksDistribution: List<QuizMarksDistribution>,
    val shipped: Boolean,
    val subTopics: List<QuizSubTopic>,
    val tagsList: List<Tag>? = emptyList(),
    val hasTopics: Boolean,

    )
