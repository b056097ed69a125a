/*
 * Describes one topic as Gson reads it: its name, shipped flag, question count and an optional tag
 * list, each bound to a snake_case JSON key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopicDTO(
    @Expose
    @SerializedName("topic_name")
    val topicName: String,
    @Expose
    @SerializedName("shipped")
    val shipped: Boolean,
    @Expose
    @SerializedName("question_count")
    val questionCount: Int,
    @Expose
    @SerializedName("tags")
    val tags: List<TagDTO>?
)
