/*
 * Gson reads a response's homeworks JSON array into this list of Homework objects; the class adds
 * no other fields or logic.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetClassroomHomeworkResponse(
    @SerializedName("homeworks")
    @Expose
    val homeworks: List<Homework>
)
