/*
 * Gson target for a status reply carrying a flag, a numeric code, an error and a Data message.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.quiz_home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so equals compares identity; error, typed Any?, accepts
 * whatever JSON shape arrives.
 */
class QuizPresentResponse(
    @SerializedName("status")
    @Expose
    var status: Boolean? = null,

    @SerializedName("code")
    @Expose
    var code: Int? = null,

    @SerializedName("error")
    @Expose
    var error: Any? = null,

    @SerializedName("data")
    @Expose
    var data: Data? = null
)
