/*
 * Gson model for a single-classroom lookup, with an optional message plus nullable Classroom and
 * Teacher objects that toDeeplinkClassroomData flattens.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only message has a default; classroom and teacher must be passed when built in Kotlin.
 */
data class GetClassroomByIdResponse(
    @Expose @SerializedName("message")
    var message: String? = "",

    @Expose @SerializedName("classroom")
    var classroom: Classroom?,

    @Expose @SerializedName("teacher")
    var teacher: Teacher?,
)
