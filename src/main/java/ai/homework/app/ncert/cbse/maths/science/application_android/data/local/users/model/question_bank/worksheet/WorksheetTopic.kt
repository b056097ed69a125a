/*
 * A worksheet topic whose marks split already uses QuizMarksDistribution, so it needs no mapping
 * per entry.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizMarksDistribution

data class WorksheetTopic(
    val topicName: String,
    val marksDistribution: List<QuizMarksDistribution>
)
