/*
 * Holds one classroom record as Gson reads it from JSON, with each SerializedName key in
 * snake_case mapped to a Kotlin property. The toClassroom extension turns it into the local
 * Classroom model, dropping books, createDatetime, firstHomeworkDate and homeworkCta.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_details.delete_classroom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * books and firstHomeworkDate are typed Any, so Gson fills them with its generic JSON values, such
 * as maps, strings or Doubles. The "" default for classroomStatus applies only when the class is
 * built in Kotlin. toClassroom keeps an empty status as "" and turns only a null status into
 * "ACTIVE".
 */
data class ClassroomDTO(
    @Expose @SerializedName("academic_year")
    val academicYear: String,
    @Expose @SerializedName("board")
    val board: String,
    @Expose @SerializedName("books")
    val books: List<Any>,
    @Expose @SerializedName("class_name")
    val className: String,
    @Expose @SerializedName("classroom_code")
    val classroomCode: String,
    @Expose @SerializedName("classroom_id")
    val classroomId: String,
    @Expose @SerializedName("create_datetime")
    val createDatetime: String,
    @Expose @SerializedName("first_homework_date")
    val firstHomeworkDate: Any,
    @Expose @SerializedName("homework_cta")
    val homeworkCta: String,
    @Expose @SerializedName("medium")
    val medium: String,
    @Expose @SerializedName("no_of_students")
    val noOfStudents: Int,
    @Expose @SerializedName("ordinal_tag")
    val ordinalTag: String,
    @Expose @SerializedName("school")
    val school: String,
    @Expose @SerializedName("section")
    val section: String,
    @Expose @SerializedName("subject")
    val subject: String,
    @Expose @SerializedName("teacher_id")
    val teacherId: String,
    @Expose @SerializedName("status")
    val classroomStatus: String = ""
)
