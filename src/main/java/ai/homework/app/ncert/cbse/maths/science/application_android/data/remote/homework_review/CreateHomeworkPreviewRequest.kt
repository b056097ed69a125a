/*
 * Envelope that puts an optional HomeworkPreviewDataRequest under data; Java serialization of it
 * also needs that nested object to be Serializable.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CreateHomeworkPreviewRequest(
    @Expose
    @SerializedName("data")
    var data: HomeworkPreviewDataRequest? = null
) : Serializable
