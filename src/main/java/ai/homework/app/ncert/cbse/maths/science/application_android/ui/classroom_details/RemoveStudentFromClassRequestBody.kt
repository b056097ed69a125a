/*
 * Gson request body carrying the student and classroom ids, serialized as student_id and
 * classroom_id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details

import com.google.gson.annotations.SerializedName

data class RemoveStudentFromClassRequestBody(
    @SerializedName("student_id")
    val studentId: String,
    @SerializedName("classroom_id")
    val classroomId: String
)
