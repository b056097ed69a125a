/*
 * Wraps an explore-section reply with a status flag, a code, an optional NetworkError and a
 * HomeTabsData payload, all nullable so absent keys stay null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null; toExploreSectionResponse turns missing data or tabs into an empty
 * tab list.
 */
data class ExploreSectionResponseBody(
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
    var data: HomeTabsData? = null
)
