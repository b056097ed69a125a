/*
 * Registration payload that Gson fills from JSON and Room stores in the "users" table. Only uid
 * and message become columns; the five user lists are marked @Ignore, so they exist only in
 * memory.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.response

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.parent.Parent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.school.School
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.tutor.Tutor

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Entity(tableName = "users")
data class ResponseData(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "uid")
    var parentId : Int? = 0,
    @Expose
    @SerializedName("message")
    var message: String,
    @Ignore @Expose
    @SerializedName("parents")
    var listOfParents : ArrayList<Parent>? = null,
    @Ignore @Expose
    @SerializedName("schools")
    var listOfSchools : ArrayList<School>? = null,
    @Ignore @Expose
    @SerializedName("teachers")
    var listOfTeachers : ArrayList<Teacher>? = null,
    @Ignore @Expose
    @SerializedName("tutors")
    var listOfTutor : ArrayList<Tutor>? = null,
    @Ignore @Expose
    @SerializedName("students")
    var listOfStudents : ArrayList<Student>? = null
) {
    /**
     * Gives Room a no-argument constructor, with zero id, empty message and every list null.
     */
    constructor() : this(0, "", null, null, null, null, null)
}
