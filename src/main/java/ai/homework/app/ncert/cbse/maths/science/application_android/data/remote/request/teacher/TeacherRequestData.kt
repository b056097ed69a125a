/*
 * Gson model for the teacher request payload, where each property is written under the snake_case
 * key in its SerializedName and a TeacherRequest object is nested under teacher.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.teacher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * apiVersion defaults to v3 and createMode to app_android, so callers only need to supply
 * userType, teacherRequest and registrationId.
 */
data class TeacherRequestData(

    @Expose
    @SerializedName("user_type")
    var userType: String,

    @Expose
    @SerializedName("teacher")
    var teacherRequest: TeacherRequest,

    @Expose
    @SerializedName("registration_id")
    var registrationId: String,

    @Expose
    @SerializedName("api_version")
    var apiVersion: String = "v3",

    @Expose
    @SerializedName("create_mode")
    var createMode: String = "app_android"
)
