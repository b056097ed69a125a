/*
 * Describes the JSON reply for a classroom-section request. Gson fills status, code, error and
 * data from the matching keys, and data holds a SectionResponse with the classroom list. Each
 * field defaults to null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClassSectionResponseBody(
    @Expose
    @SerializedName("status")
    var status: Boolean? = null,
    @Expose
    @SerializedName("code")
    var code: Int? = null,
    @Expose
    @SerializedName("error")
    var error: NetworkError? = null,
    @Expose
    @SerializedName("data")
    var data: SectionResponse? = null
)
