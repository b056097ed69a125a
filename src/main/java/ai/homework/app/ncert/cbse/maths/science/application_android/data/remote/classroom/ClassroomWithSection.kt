/*
 * One group in ClassroomData's sectioned list: a class name and subject shared by a list of
 * Classroom sections, held as a mutable list so callers can add or remove sections in place.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClassroomWithSection(
    @Expose @SerializedName("class_name")
    val className: String,
    @Expose @SerializedName("subject")
    val subject: String,
    @Expose @SerializedName("sections")
    val sections: MutableList<Classroom>,
)
