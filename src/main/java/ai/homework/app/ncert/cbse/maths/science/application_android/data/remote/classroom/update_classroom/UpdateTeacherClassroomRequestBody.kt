/*
 * Holds a classroom's details as a JSON body, with Gson writing each property under its snake_case
 * SerializedName key rather than its Kotlin name.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.update_classroom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null and noOfStudents is the only number; classroomStatus is sent under
 * the key status and classroomId under class_room_id.
 */
data class UpdateTeacherClassroomRequestBody(
    @SerializedName("class_name")
    @Expose
    val className: String,
    @SerializedName("section")
    @Expose
    val section: String,
    @SerializedName("subject")
    @Expose
    val subject: String,
    @SerializedName("board")
    @Expose
    val board: String,
    @SerializedName("teacher_id")
    @Expose
    val teacherId: String,
    @SerializedName("no_of_students")
    @Expose
    val noOfStudents: Int,
    @SerializedName("class_room_id")
    @Expose
    val classroomId: String,
    @SerializedName("status")
    @Expose
    val classroomStatus: String
)
