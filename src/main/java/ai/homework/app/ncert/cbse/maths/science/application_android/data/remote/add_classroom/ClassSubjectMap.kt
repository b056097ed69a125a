/*
 * Gson model that pairs one class, given by its display text and tag, with the subjects listed
 * under its class_array key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.add_classroom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClassSubjectMap(
    @Expose
    @SerializedName("class_array")
    val classroomSubject: List<ClassroomSubject>,
    @Expose
    @SerializedName("class_text")
    val className: String,
    @Expose
    @SerializedName("tag")
    val tag: String
)
