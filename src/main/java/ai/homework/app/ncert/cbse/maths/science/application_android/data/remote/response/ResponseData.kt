package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.response

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.parent.Parent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.school.School
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.tutor.Tutor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ResponseData(
    var parentId : Int? = 0,
    @Expose
    @SerializedName("message")
    var message: String,
    @Expose
    @SerializedName("parents")
    var listOfParents : ArrayList<Parent>? = null,
    @Expose
    @SerializedName("schools")
    var listOfSchools : ArrayList<School>? = null,
    @Expose
    @SerializedName("teachers")
    var listOfTeachers : ArrayList<Teacher>? = null,
    @Expose
    @SerializedName("tutors")
    var listOfTutor : ArrayList<Tutor>? = null,
    @Expose
    @SerializedName("students")
    var listOfStudents : ArrayList<Student>? = null
) {
    /**
     * Gson uses this no-argument constructor, so keys absent from the JSON keep 0, "" or null.
     * Without it, message could end up null.
     */
    constructor() : this(0, "", null, null, null, null, null)
}
