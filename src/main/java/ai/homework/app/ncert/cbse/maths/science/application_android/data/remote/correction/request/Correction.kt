/*
 * Gson model that names a student's homework and the student by string IDs, and sends the
 * student's answer images as a JSON array under "images".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Correction(
    @Expose
    @SerializedName("student_homework_id")
    val studentHomeworkId: String,

    @Expose
    @SerializedName("student_id")
    val studentId: String,

    @Expose
    @SerializedName("images")
    val images: List<StudentAnswerImage>
)
