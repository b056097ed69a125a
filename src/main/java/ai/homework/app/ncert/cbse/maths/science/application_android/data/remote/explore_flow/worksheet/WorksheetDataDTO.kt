/*
 * Gson model of one worksheet together with its tags and blocks.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills fields by reflection and skips Kotlin's null checks, so a reply that lacks title or
 * blocks still leaves them null. Only duration and submitted are typed to expect that.
 */
data class WorksheetDataDTO(
    @SerializedName("id")
    @Expose
    var id: String,
    @SerializedName("title")
    @Expose
    var title: String,
    @SerializedName("type")
    @Expose
    var type: String,
    @SerializedName("tags")
    @Expose
    var tags: List<String>,
    @SerializedName("blocks")
    @Expose
    var blocks: List<BlockDTO>,
    @SerializedName("create_homework_flow")
    @Expose
    var createHomeworkFlow: Boolean,
    @SerializedName("question_count")
    @Expose
    var questionCount: Int,
    @SerializedName("duration")
    @Expose
    var duration: String?,
    @SerializedName("submitted")
    @Expose
    var submitted: Boolean?
) : Serializable
