/*
 * Gson model describing a class by its teacher id, class name, subject, section, student count,
 * academic year, medium and board.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only medium and board have defaults; when they are null, Gson's default settings leave them out
 * of the JSON instead of writing null.
 */
data class Classroom(

        @SerializedName("teacher_id")
        @Expose
        var teacherId: String,

        @SerializedName("class_name")
        @Expose
        var className: String,

        @SerializedName("subject")
        @Expose
        var subjectName: String,

        @SerializedName("section")
        @Expose
        var section: String,

        @SerializedName("no_of_students")
        @Expose
        var noOfStudents: Int,

        @SerializedName("academic_year")
        @Expose
        var academicYear: String,

        @SerializedName("medium")
        @Expose
        var medium: String? = null,

        @SerializedName("board")
        @Expose
        var board: String? = null

)
