/*
 * Gson model for classroom list data, read from ClassroomResponse.data: a count of unviewed
 * submissions, a flat Classroom list, and Classroom entries grouped by class name and subject.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClassroomData(
    @Expose @SerializedName("total_unviewed_submissions")
    val totalUnviewedSubmissionsCount: Int,
    @Expose @SerializedName("classrooms")
    val classrooms: List<Classroom>,
    @Expose @SerializedName("classrooms_with_sections")
    val classroomWithSection: List<ClassroomWithSection>,
)
