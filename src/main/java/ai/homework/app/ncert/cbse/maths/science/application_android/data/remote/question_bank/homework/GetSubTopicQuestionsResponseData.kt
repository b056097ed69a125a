/*
 * Gson model of a sub-topic questions reply, holding a count read from "count" and the list of
 * question entries.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetSubTopicQuestionsResponseData(
    @SerializedName("count")
    @Expose
    val count: Int,
    @SerializedName("questions")
    @Expose
    val questions: List<QuestionDTO>,
)
