/*
 * Gson payload for a bulk classroom request, carrying a list of Classroom objects together with a
 * teacher id and a context string under snake_case JSON keys.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BulkClassroomData(
    @Expose @SerializedName("classrooms")
    var classrooms: List<Classroom>,
    @Expose @SerializedName("teacher_id")
    var teacherId: String,
    @Expose @SerializedName("context")
    var context: String,
)
