/*
 * Holds one classroom as both a Room row in table "classrooms" and a Gson-mapped JSON object, so a
 * parsed instance can be stored as is. Room names columns after the properties, except teacherId,
 * and these differ from the JSON keys.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * classroomId is the primary key, and its empty-string default means every instance built without
 * an id shares one key. teacherId is read from JSON key "teacher_id" but stored in column
 * "ownerId", so queries must use ownerId. Counts default to 0, and createDateTime is kept as an
 * unparsed String.
 */
@Entity(tableName = "classrooms")
data class Classroom(
    @PrimaryKey @Expose @SerializedName("classroom_id") val classroomId: String = "",
    @Expose @SerializedName("class_name") var className: String = "",
    @Expose @SerializedName("section") var section: String = "",
    @Expose @SerializedName("subject") var subject: String = "",
    @Expose @SerializedName("no_of_students") var numberOfStudents: Int = 0,
    @Expose @SerializedName("academic_year") val academic_year: String = "",
    @Expose @SerializedName("unviewed_submissions") val newSubmission: Int = 0,
    @ColumnInfo(name = "ownerId") @Expose @SerializedName("teacher_id") val teacherId: String = "",
    @Expose @SerializedName("board") val board: String = "",
    @Expose @SerializedName("medium") val medium: String = "",
    @Expose @SerializedName("ordinal_tag") val ordinalTag: String = "",
    @Expose @SerializedName("classroom_code") val classroomCode: String = "",
    @Expose @SerializedName("create_datetime") val createDateTime: String = "",
    @Expose @SerializedName("school") val school: String = "",
    @Expose @SerializedName("total_homeworks") val totalHomework: Int = 0,
    @Expose @SerializedName("status") val classroomStatus: String = ""
) : Serializable
