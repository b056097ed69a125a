/*
 * Request body that sends a HomeworkPreview under the JSON key "homework" rather than under its
 * Kotlin property name.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HomeworkPreviewDataRequest(
    @Expose
    @SerializedName("homework")
    var homeworkPreview: HomeworkPreview
) : Serializable
