/*
 * Gson target for the classroom students reply, holding the JSON "students" array as a list of
 * StudentDTO records.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_classroom_students

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetClassroomStudentsResponse(
    @Expose
    @SerializedName("students")
    val students: List<StudentDTO>
)
