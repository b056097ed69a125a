/*
 * Holds a single teacherId, which Gson writes as the teacher_id key of the update payload.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.teacher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TeacherUpdateRequestData (
    @Expose
    @SerializedName("teacher_id")
    var teacherId: String
)
