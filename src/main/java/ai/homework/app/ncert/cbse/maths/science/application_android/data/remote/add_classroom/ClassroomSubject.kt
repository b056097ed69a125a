/*
 * Gson model of one subject name and its tag, an entry in ClassSubjectMap's class_array list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.add_classroom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClassroomSubject(
    @Expose
    @SerializedName("subject")
    val subject: String,
    @Expose
    @SerializedName("tag")
    val tag: String
)
