/*
 * Flags whether content exists for one pairing of class name and subject, as read from the
 * content_map list in the response.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_details.delete_classroom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContentMap(
    @Expose @SerializedName("class_name")
    val className: String,
    @Expose @SerializedName("has_content")
    val hasContent: Boolean,
    @Expose @SerializedName("subject")
    val subject: String
)
