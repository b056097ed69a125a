/*
 * Gson model for a subtopic with its marks rows and tags, plus a mapper to the local QuizSubTopic
 * that turns null lists into empty ones.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.TagDTO
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizSubTopic
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.toTag

data class QuizSubTopicDTO(
    @Expose
    @SerializedName("topic_name")
    val topicName: String,
    @Expose
    @SerializedName("marks_distribution")
    val marksDistribution: List<QuizMarksDistributionDTO>,
    @Expose
    @SerializedName("tags")
    val tags: List<TagDTO>?
)

/**
 * The cast to a nullable list lets the safe call catch a null left by Gson despite the declared
 * type; each row goes through toQuizMarksDistribution.
 */
fun QuizSubTopicDTO.toQuizSubTopic(): QuizSubTopic =
    QuizSubTopic(
        topicName = topicName,
        marksDistribution = (marksDistribution as List<QuizMarksDistributionDTO>?)
            ?.map { it.toQuizMarksDistribution() } ?: emptyList(),
        tags = tags?.map { it.toTag() } ?: emptyList(),
    )
