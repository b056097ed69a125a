/*
 * Holds one classroom record, which Gson fills from the JSON keys named in each SerializedName.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Classroom (
    @Expose
    @SerializedName("classroom_id")
    var classRoomId: String? = null,
    @Expose
    @SerializedName("section")
    var classroomSection: String? = null,
    @Expose
    @SerializedName("no_of_students")
    var noOfStudents: Int? = null,
    @Expose
    @SerializedName("academic_year")
    var academicYear: String? = null,
    @Expose
    @SerializedName("classroom_code")
    var classCode: String? = null,
    @SerializedName("school")
    var schoolName: String? = null,
    @Expose
    @SerializedName("status")
    val classroomStatus: String = "",
    var isSelected: Int
)
