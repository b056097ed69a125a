/*
 * Holds the whole server reply: a status flag, a code string, an error object and the homework
 * body under "data", each filled by Gson from its named key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_homework

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetClassroomHomeworksResponse(
    @Expose
    @SerializedName("status")
    var status: Boolean,

    @Expose
    @SerializedName("code")
    var code: String,

    @Expose
    @SerializedName("error")
    var error: NetworkError,

    @Expose
    @SerializedName("data")
    var data: GetClassroomHomeworkResponseBody,
)
