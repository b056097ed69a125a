/*
 * Gson-mapped reply body with a nullable status flag, numeric code and NetworkError; any key
 * missing from the JSON leaves its field at the null default.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveStudentFromClassResponseBody(
    @Expose
    @SerializedName("status")
    var status: Boolean? = null,
    @Expose
    @SerializedName("code")
    var code: Int? = null,
    @Expose
    @SerializedName("error")
    var error: NetworkError? = null
)
