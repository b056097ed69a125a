/*
 * Holds the student payload that StudentRequestBody nests, pairing the user type and registration
 * id with the StudentRequest sent under "student".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.student

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * apiVersion and createMode fall back to "v3" and "app_android" when a caller omits them.
 */
data class StudentRequestData(
    @Expose
    @SerializedName("user_type")
    var userType: String,
    @Expose
    @SerializedName("student")
    var studentRequest: StudentRequest,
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
