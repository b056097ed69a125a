/*
 * Top-level JSON body that Gson builds for the delete-classroom call. Each entry in classroomDTOS
 * becomes a local Classroom through toClassroom.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_details.delete_classroom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteClassroomResponse(
    @Expose @SerializedName("classrooms")
    val classroomDTOS: List<ClassroomDTO>,
    @Expose @SerializedName("content_map")
    val contentMap: List<ContentMap>,
    @Expose @SerializedName("subjective")
    val subjective: Boolean
)
