/*
 * Gson model of a report header: seven text fields saying when the homework was created and its
 * title and type, plus the teacher, school, class section and subject.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("created_at")
    @Expose
    val createdAt: String,
    @SerializedName("title")
    @Expose
    val title: String,
    @SerializedName("homework_type")
    @Expose
    val homeworkType: String,
    @SerializedName("teacher_name")
    @Expose
    val teacherName: String,
    @SerializedName("school_name")
    @Expose
    val schoolName: String,
    @SerializedName("class_name_section")
    @Expose
    val classNameSection: String,
    @SerializedName("subject")
    @Expose
    val subject: String
)
