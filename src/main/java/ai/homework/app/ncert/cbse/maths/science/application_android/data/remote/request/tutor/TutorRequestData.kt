/*
 * Request body that registers a tutor, pairing a user type and registration id with a nested tutor
 * payload under the JSON key "tutor".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.tutor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Callers supply only the first three fields, because apiVersion and createMode fall back to "v3"
 * and "app_android".
 */
data class TutorRequestData(
    @Expose
    @SerializedName("user_type")
    var userType: String,

    @Expose
    @SerializedName("tutor")
    var tutorRequest: TutorRequest,

    @Expose
    @SerializedName("registration_id")
    var registrationId: String,

    @Expose
    @SerializedName("api_version")
    var apiVersion: String = "v3",

    @Expose
    @SerializedName("create_mode")
    var createMode: String = "app_android")
