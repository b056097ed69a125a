/*
 * Converts a worksheet chapter into a ChapterQuiz, mapping each marks entry and each topic to its
 * quiz type.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.ChapterQuiz
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.worksheet.toQuizMarksDistribution

fun WorksheetChapter.toQuizChapter(): ChapterQuiz {
    // Arguments are positional, so their order must match ChapterQuiz's constructor; hasTopics is
    // derived, so an empty topic list gives false.
    return ChapterQuiz(
        this.chapterCount,
        this.chapterId,
        this.chapterName,
        this.marksDistribution.map { it.toQuizMarksDistribution() },
        this.shipped,
        this.topics.map { it.toQuizTopic() },
        hasTopics = this.topics.isNotEmpty()
    )
}
