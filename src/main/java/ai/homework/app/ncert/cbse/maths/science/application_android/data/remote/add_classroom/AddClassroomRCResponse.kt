/*
 * Gson model of the options a classroom can be created with: sessions, boards, class names, media,
 * sections and subject lists for each class.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.add_classroom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddClassroomRCResponse(
    @Expose
    @SerializedName("academic_sessions")
    val academicSessions: List<String>,
    @Expose
    @SerializedName("boards")
    val boards: List<String>,
    @Expose
    @SerializedName("class_name")
    val className: List<String>,
    @Expose
    @SerializedName("class_subject_map")
    val classSubjectMap: List<ClassSubjectMap>,
    @Expose
    @SerializedName("isAutoFillEnabled")
    val isAutoFillEnabled: Boolean,
    @Expose
    @SerializedName("medium")
    val medium: List<String>,
    @Expose
    @SerializedName("sections")
    val sections: List<String>
)
