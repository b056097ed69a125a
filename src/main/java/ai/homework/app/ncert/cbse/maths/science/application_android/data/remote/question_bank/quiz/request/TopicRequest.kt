/*
 * Narrows a chapter request to one named topic. Unlike the chapter's own list, this marks_request
 * list is non-nullable and has no default.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopicRequest(
    @Expose
    @SerializedName("topic_name")
    val topicName: String,

    @Expose
    @SerializedName("marks_request")
    var marksRequest: ArrayList<MarksRequest>
)
