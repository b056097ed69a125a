/*
 * Models a JSON response that Gson reads into a list of Classroom records, a subjective flag and a
 * list of content entries, each entry built from the nested ContentMap type.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.update_classroom

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The key subjective fills isSubjective; Gson sets fields by reflection, so an absent key can
 * leave a non-null property null.
 */
data class UpdateTeacherClassroomResponseBody(
    @SerializedName("classrooms")
    @Expose
    val classrooms: List<Classroom>,
    @SerializedName("subjective")
    @Expose
    val isSubjective: Boolean,
    @SerializedName("content_map")
    @Expose
    val contentMap: List<ContentMap>
) {
    /**
     * Each entry pairs a class name and subject with whether content exists for them.
     */
    data class ContentMap(
        @SerializedName("class_name")
        @Expose
        val className: String,
        @SerializedName("has_content")
        @Expose
        val hasContent: Boolean,
        @SerializedName("subject")
        @Expose
        val subject: String
    )
}
