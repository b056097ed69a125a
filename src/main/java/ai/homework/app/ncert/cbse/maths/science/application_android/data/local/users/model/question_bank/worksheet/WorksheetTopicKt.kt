/*
 * Turns a worksheet topic into a QuizSubTopic.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizSubTopic

fun WorksheetTopic.toQuizTopic() : QuizSubTopic{
    // The marks list is handed over as is, since it already has the quiz element type.
    return QuizSubTopic(
        topicName = this.topicName,
        marksDistribution = this.marksDistribution
    )
}
