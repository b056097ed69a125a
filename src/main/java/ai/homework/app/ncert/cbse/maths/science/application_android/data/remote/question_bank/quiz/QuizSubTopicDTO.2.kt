package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizSubTopic
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.toTag

/**
 * A null tags list maps to an empty list rather than null. Marks distributions are converted one
 * by one, in order.
 */
fun QuizSubTopicDTO.toQuizSubTopic(): QuizSubTopic =
    QuizSubTopic(
        topicName = topicName,
        marksDistribution = marksDistribution.map { it.toQuizMarksDistribution() },
        tags = tags?.map { it.toTag() } ?: emptyList(),
    )
