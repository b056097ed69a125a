/*
 * Forms the "data" object of a parent request: user type, the nested ParentRequest under "parent",
 * a registration id, an API version and a create mode.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.parent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * apiVersion defaults to "v3" and createMode to "app_android", so callers need pass only the first
 * three arguments.
 */
data class ParentRequestData(
    @Expose
    @SerializedName("user_type")
    var userType: String,

    @Expose
    @SerializedName("parent")
    var parentRequest: ParentRequest,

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
