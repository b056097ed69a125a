/*
 * Carries a teacher id and build number under snake_case keys; neither has a default, so callers
 * must supply both.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DocumentsDataRequest(

    @SerializedName("teacher_id")
    @Expose
    var teacherId: String,

    @SerializedName("build_number")
    @Expose
    var buildNumber: Int
) : Serializable
