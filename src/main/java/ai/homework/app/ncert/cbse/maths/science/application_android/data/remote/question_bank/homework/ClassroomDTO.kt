/*
 * Carries a class name and a subject from the question-bank JSON under the class_name and subject
 * keys.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClassroomDTO(
    @Expose
    @SerializedName("class_name")
    val className: String,
    @Expose
    @SerializedName("subject")
    val subject: String
)
