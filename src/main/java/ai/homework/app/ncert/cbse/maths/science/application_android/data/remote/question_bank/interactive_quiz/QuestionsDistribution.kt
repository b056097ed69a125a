/*
 * Gson-mapped chapter payload that lists questions both per topic and at chapter level, with
 * snake_case JSON keys bound through SerializedName.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.interactive_quiz

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.QuestionWithType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, as is Topic, so the whole tree can go through Java serialization; topics is a var
 * and can be replaced after parsing.
 */
data class QuestionsDistribution(
    @Expose
    @SerializedName("chapter_name")
    val chapterName: String,
    @Expose
    @SerializedName("chapter_id")
    val chapterId: String,
    @Expose
    @SerializedName("topics")
    var topics: List<Topic>,
    @Expose
    @SerializedName("questions")
    val questions : List<QuestionWithType>
): Serializable {
    data class Topic(
        @Expose
        @SerializedName("topic_name")
        val topicName: String,
        @Expose
        @SerializedName("questions")
        val questions: List<QuestionWithType>
    ): Serializable
}
