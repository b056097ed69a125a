/*
 * Combines the user type, the school details and a registration id into the payload that
 * SchoolRequestBody wraps.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.school

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * apiVersion and createMode default to "v3" and "app_android", so callers need to pass only the
 * first three fields.
 */
data class SchoolRequestData(
    @Expose @SerializedName("user_type") var userType: String,
    @Expose @SerializedName("school") var schoolRequest: SchoolRequest,
    @Expose @SerializedName("registration_id") var registrationId: String,
    @Expose @SerializedName("api_version") var apiVersion: String = "v3",
    @Expose @SerializedName("create_mode") var createMode: String = "app_android",
)
