/*
 * Gson envelope for the collection call, with a status flag, a numeric code, an error object and
 * the collection payload. All four are nullable and default to null, so absent JSON keys stay
 * null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetCollectionResponseData(
    @SerializedName("status")
    @Expose
    var status: Boolean? = null,
    @SerializedName("code")
    @Expose
    var code: Int? = null,
    @SerializedName("error")
    @Expose
    var error: NetworkError? = null,
    @SerializedName("data")
    @Expose
    var data: CollectionResponse? = null
)
